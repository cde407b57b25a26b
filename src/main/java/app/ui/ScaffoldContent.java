/*
 * Composable body behind ComposableCache.emptyLambda. It passes the cached loadingLambda, which
 * renders HomeContent, as the content of ButtonBar.bar with flags 6, and it skips to the group end
 * when the changed bits are 2 and the composer is skipping.
 */
package app.ui;

import androidx.compose.runtime.Composer;

import widgets.ButtonBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Compiled lambda for ComposableCache.emptyLambda
public final class ScaffoldContent implements Function2 {
   public static final ScaffoldContent INSTANCE = new ScaffoldContent();

   @Override
   public final Object invoke(Object arg, Object changedArg) {
      Composer composer = (Composer)arg;
      int changed = ((Number)changedArg).intValue();
      if ((changed & 11) != 2 || !composer.getSkipping()) {
         ButtonBar.bar((Function2) ComposableCache.loadingLambda, composer, 6);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
