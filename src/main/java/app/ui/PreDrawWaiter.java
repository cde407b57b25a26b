/*
 * Blocks each draw pass of the anchor view while the activity view model's state flow still holds
 * a LoadingState. On the first pre-draw that sees any other state, it removes itself from the view
 * tree observer and lets drawing go ahead, so later frames no longer consult it.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import onboarding.LoadingState;

import run.letseat.app.android.MainActivity;

// Holds back drawing while the view model is still in its loading state.
public final class PreDrawWaiter implements ViewTreeObserver.OnPreDrawListener {
   public final MainActivity activity;
   public final View anchorView;

   public PreDrawWaiter(MainActivity activity, View anchorView) {
      this.activity = activity;
      this.anchorView = anchorView;
   }

   @Override
   public final boolean onPreDraw() {
      if (!(this.activity.viewModel.getValue().getStateFlow().getValue() instanceof LoadingState)) {
         ViewTreeObserver observer = this.anchorView.getViewTreeObserver();
         observer.removeOnPreDrawListener(this);
         return true;
      } else {
         // Returning false cancels this frame's draw; the listener stays registered and checks the
         // state again on the next pass.
         return false;
      }
   }
}
