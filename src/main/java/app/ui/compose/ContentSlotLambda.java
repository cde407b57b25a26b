/*
 * A stateless Function2 singleton called with a Composer and a change mask, and wrapped by
 * ComposableSingletons as a composable lambda. When the call is not skipped, it calls
 * u4_2.INSTANCE.a with Modifier.Companion and fixed arguments. It returns Unit on both paths.
 */
package app.ui.compose;

import U.u4_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentSlotLambda implements Function2 {
    public static final ContentSlotLambda INSTANCE = new ContentSlotLambda();

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Skip the body when no inputs changed and the composer is skipping
        if ((((Number) changed).intValue() & 11) != 2 || !composer.getSkipping()) {
            u4_2.INSTANCE.a(0.0f, 0, 0, 31, 0L, 0L, composer, Modifier.Companion);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
