package app.ui.compose;

import g0.a_2;
import g0.b_2;

public abstract class ComposableSingletons {
    public static final a_2 contentLambda;
    public static final a_2 switchRestaurantsLambda;

    static {
        ContentSlotLambda contentSlotLambda = ContentSlotLambda.INSTANCE;
        Object lambdaHolder = b_2.a;
        // Both holders wrap shared stateless singletons and are created once, when this class
        // initializes.
        contentLambda = new a_2(104008469, contentSlotLambda, false);
        SwitchRestaurantButton switchRestaurantButton = SwitchRestaurantButton.INSTANCE;
        switchRestaurantsLambda = new a_2(1512153706, switchRestaurantButton, false);
    }
}
