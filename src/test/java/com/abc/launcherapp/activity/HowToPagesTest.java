/*
 * Builds the how-to and help activities under Robolectric and clicks through them, checking the
 * page and dot counts, the current page and when each activity finishes.
 */
package com.abc.launcherapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

/** The how-to pages advance to the last and done leaves; the help screen's ok closes it. */
@RunWith(RobolectricTestRunner.class)
public class HowToPagesTest {

    @Test
    public void pagesAdvanceToTheLastAndDoneLeaves() {
        InfoActivity activity = Robolectric.buildActivity(InfoActivity.class).setup().get();
        // Six pages with one dot each, and the skip button moves one page per click.
        assertEquals(6, activity.viewPager.getAdapter().getCount());
        assertEquals(6, activity.dotsLayout.getChildCount());
        // Clicks 1 to 5 move to pages 1 to 5 without finishing. The sixth click, made on the last
        // page, finishes the activity.
        for (int page = 1; page < 6; page++) {
            activity.skipButton.performClick();
            assertEquals(page, activity.viewPager.getCurrentItem());
            assertFalse(activity.isFinishing());
        }
        activity.skipButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void helpOkClosesIt() {
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        activity.findViewById(R.id.ok_btn).performClick();
        assertTrue(activity.isFinishing());
    }
}
