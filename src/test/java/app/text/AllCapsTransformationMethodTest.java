/*
 * Checks that AllCapsTransformationMethod upper-cases with the locale of the view's own context,
 * using views built in English and Turkish configuration contexts.
 */
package app.text;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** AllCapsTransformationMethod upper-cases by the locale of the view's configuration. */
@RunWith(RobolectricTestRunner.class)
public class AllCapsTransformationMethodTest {

    private static View viewIn(Locale locale) {
        Context app = RuntimeEnvironment.getApplication();
        Configuration config = new Configuration(app.getResources().getConfiguration());
        config.setLocale(locale);
        // createConfigurationContext gives a context whose resources use the chosen locale, while
        // the application keeps its own.
        return new View(app.createConfigurationContext(config));
    }

    @Test
    public void upperCasesByTheViewsLocale() {
        AllCapsTransformationMethod method = new AllCapsTransformationMethod();
        assertEquals("TITLE", method.getTransformation("title", viewIn(Locale.ENGLISH)).toString());
        assertEquals("T\u0130TLE", method.getTransformation("title", viewIn(new Locale("tr"))).toString());
        assertEquals("", method.getTransformation("", viewIn(Locale.ENGLISH)).toString());
    }
}
