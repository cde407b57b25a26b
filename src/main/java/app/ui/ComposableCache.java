package app.ui;

import g0.a_2;
import g0.b_2;

// Shared composable lambda instances.
public abstract class ComposableCache {
   public static final a_2 emptyLambda;
   public static final a_2 loadingLambda;

   static {
      HomeContent lambda = HomeContent.INSTANCE;
      Object unused = b_2.a;
      loadingLambda = new a_2(-1505849455, lambda, false);
      // ScaffoldContent reads loadingLambda when it runs, so emptyLambda depends on it being set.
      emptyLambda = new a_2(-1176882809, ScaffoldContent.INSTANCE, false);
   }
}
