/*
 * Holds two composable lambdas, built once in the static initializer. Each wraps the singleton
 * instance of ContentSlotLambda or SwitchRestaurantButton, so every reader of these fields gets
 * the same two objects.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda contentLambda;
    public static final ComposableLambda switchRestaurantsLambda;

    static {
        ContentSlotLambda contentSlotLambda = ContentSlotLambda.INSTANCE;
        contentLambda = ComposableLambdaKt.composableLambdaInstance(104008469, false, contentSlotLambda);
        SwitchRestaurantButton switchRestaurantButton = SwitchRestaurantButton.INSTANCE;
        switchRestaurantsLambda = ComposableLambdaKt.composableLambdaInstance(1512153706, false, switchRestaurantButton);
    }
}
