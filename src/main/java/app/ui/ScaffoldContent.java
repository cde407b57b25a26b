package app.ui;

import Y.o_2;
import Y.s_2;

import widgets.ButtonBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Compiled lambda for ComposableCache.emptyLambda
public final class ScaffoldContent implements Function2 {
   public static final ScaffoldContent INSTANCE = new ScaffoldContent();

   @Override
   public final Object invoke(Object arg, Object changedArg) {
      o_2 composer = (o_2)arg;
      int changed = ((Number)changedArg).intValue();
      if ((changed & 11) != 2 || !((s_2)composer).A()) {
         // Passes the shared ComposableCache.loadingLambda rather than a new wrapper around
         // HomeContent.
         ButtonBar.bar(ComposableCache.loadingLambda, composer, 6);
      } else {
         ((s_2)composer).P();
      }
      return Unit.INSTANCE;
   }
}
