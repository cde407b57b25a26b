/*
 * Builds two untracked composable lambdas once, in the static initializer. loadingLambda wraps
 * HomeContent, and emptyLambda wraps ScaffoldContent, which itself renders loadingLambda.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// Shared composable lambda instances.
public abstract class ComposableCache {
   public static final ComposableLambda emptyLambda;
   public static final ComposableLambda loadingLambda;

   static {
      loadingLambda = ComposableLambdaKt.composableLambdaInstance(-1505849455, false, HomeContent.INSTANCE);
      emptyLambda = ComposableLambdaKt.composableLambdaInstance(-1176882809, false, ScaffoldContent.INSTANCE);
   }
}
