package app.ui;

import U.I6_2;
import U.K2_2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Icon (case 0) or text (other cases) content for an ErrorResult.
public final class DialogContent implements Function2 {
   /**
    * 0 renders params.icon with params.title as its second argument; any other value renders
    * params.title as text.
    */
   public final int caseIndex;
   public final ErrorResult params;

   public DialogContent(ErrorResult params, int caseIndex) {
      this.caseIndex = caseIndex;
      this.params = params;
   }

   /**
    * Skips the body only when changed & 11 is 2 and A() returns true, and P() runs then.
    */
   public final void render(Composer composer, int changed) {
      int caseIndex = this.caseIndex;
      ErrorResult params = this.params;
      switch (caseIndex) {
         case 0: {
            if ((changed & 11) != 2 || !composer.getSkipping()) {
               K2_2.b(params.icon, params.title, null, 0L, composer, 0, 12);
            } else {
               composer.skipToGroupEnd();
            }
            return;
         }
         default: {
            if ((changed & 11) != 2 || !composer.getSkipping()) {
               I6_2.b(params.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }
            return;
         }
      }

   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch (this.caseIndex) {
         case 0:
            this.render((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         default:
            this.render((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
      }
   }
}
