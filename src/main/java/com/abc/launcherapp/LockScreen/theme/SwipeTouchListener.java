/*
 * Turns vertical drags on a lock-screen view into unlock gestures. With a passcode or pattern
 * enabled, an upward drag lifts and fades the view until 120 px, then opens that screen. Otherwise
 * the drag moves the static LockScreenService.lockView, and on release endMove finishes the move.
 * Touch down cancels the LockHomePage intro animators so they stop moving views during the drag.
 */
package com.abc.launcherapp.LockScreen.theme;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.MotionEvent;
import android.view.View;

/* OnTouchListener that handles the swipe gestures on the lock screen */
public final class SwipeTouchListener implements View.OnTouchListener {
   public final LockHomePage owner;
   /**
    * These are raw screen coordinates: downY is taken at touch down, lastY at the previous move
    * and touchY at the latest event. startY is the view's Y at touch down.
    */
   public float touchY, startY, downY, lastY;
   public final View view;
   public SwipeTouchListener(final LockHomePage owner, final View view) {
      this.owner = owner;
      this.startY = (this.view = view).getY();
   }

   @Override
   public boolean onTouch(final View v, final MotionEvent event) {
      switch (event.getAction()) {
         case MotionEvent.ACTION_DOWN:{
            owner.introPlayed = true;
            // Each running intro animator is cancelled so it stops writing positions while the
            // finger drives the view.
            if(owner.logoSlideAnimator.isRunning()) owner.logoSlideAnimator.cancel();

            if(owner.logoLiftAnimator.isRunning()) owner.logoLiftAnimator.cancel();

            if(owner.hintSlideAnimator.isRunning()) owner.hintSlideAnimator.cancel();

            if(owner.hintFadeAnimator.isRunning()) owner.hintFadeAnimator.cancel();

            if(owner.logoFadeAnimator.isRunning()) owner.logoFadeAnimator.cancel();

            if(owner.animatorSet.isRunning()) owner.animatorSet.cancel();

            startY = v.getY();
            downY = lastY = touchY = event.getRawY();
            break;
         }

         case MotionEvent.ACTION_MOVE:{
            touchY = event.getRawY();

            // Passcode is checked before pattern, so when both are enabled the passcode page
            // opens.
            if (owner.passcodeEnabled) {
               // Example: a drag of 60 px upward gives f = 0.5, so the view rises 60 px at half
               // opacity. At 120 px or more the passcode page opens and the positions and alpha
               // reset.
               float offset = downY - touchY;
               if (offset > 0) {
                  if(offset < 120) {
                     float f = 1f - offset / 120;
                     owner.controlCenter.getView().setAlpha(f);
                     v.setY(startY - offset);
                     v.setAlpha(f);
                  }
                  else {
                     owner.navigate(LockHomePage.LockMode.PASSCODE);

                     owner.controlCenter.getView().setAlpha(1f);
                     v.setY(startY);
                     v.setAlpha(1f);
                  }
               }
            }

            else if (owner.patternEnabled){
               float offset = downY - touchY;

               if (offset > 0) {
                  if(offset < 120) {
                     float f = 1f - offset / 120;
                     owner.controlCenter.getView().setAlpha(f);
                     v.setY(startY - offset);
                     v.setAlpha(f);
                  }
                  else {
                     owner.navigate(LockHomePage.LockMode.PATTERNCODE);

                     owner.controlCenter.getView().setAlpha(1f);
                     v.setY(startY);
                     v.setAlpha(1f);
                  }
               }
            }

            else {
               // drag the lock view, never below its resting position
               float dy = touchY - lastY;
               // dy is the change since the last move, so steps add up; clamping at 0 keeps the
               // view from moving below its resting position.
               int y = (int) (LockScreenService.lockView.getY() + dy);
               LockScreenService.lockView.getY();
               LockScreenService.lockView.setY(y > 0 ? 0 : y);
            }

            lastY = touchY;
            break;
         }

         // ACTION_UP shares this branch with default, so CANCEL and any other action also end the
         // gesture.
         case MotionEvent.ACTION_UP:
         default:{
            owner.introPlayed = false;
            touchY = event.getRawY();
            if (!(owner.passcodeEnabled || owner.patternEnabled)) {
               // Without a lock code, a release above owner.touchStartY (not downY) unlocks; any
               // other release springs the view back.
               if (touchY < owner.touchStartY)
                  ((LockScreenService) owner.host).endMove(true);
               else ((LockScreenService) owner.host).endMove(false);
            }

            else if (owner.mode.equals(LockHomePage.LockMode.HOME)){
               float offset = downY - touchY;
               // A drag that stopped short of 120 px is undone: translationY and alpha animate
               // back to 0 and 1 over 400 ms, and the control center fades back in.
               if (offset > 0) {
                  v.setY(startY - offset);
                  ObjectAnimator yAnim = ObjectAnimator.ofPropertyValuesHolder (
                       v,
                       PropertyValuesHolder.ofFloat("translationY", 0f),
                       PropertyValuesHolder.ofFloat("alpha", 1f)
                  );
                  yAnim.setDuration(400);
                  yAnim.start();

                  ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(owner.controlCenter.getView(), "alpha", 1f);
                  alphaAnimation.setDuration(400);
                  alphaAnimation.start();
               }
            }

            if (owner.mode.equals(LockHomePage.LockMode.HOME))
               owner.statusBar.setY(0f);

            break;
         }
      }
      // Returning true consumes every event, so this view keeps receiving the rest of the gesture.
      return true;
   }
}
