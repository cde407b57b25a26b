/*
 * Stateless composable that emits a spacer and nothing else. It is shared through
 * ComposableCache.spacer.
 */
package app.booking.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import ui.pager.Spacer;

public final class SpacerContent implements Function2 {
    public static final SpacerContent INSTANCE = new SpacerContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        if ((changedFlags & 11) != 2 || !composer.getSkipping()) {
            // The spacer is emitted only when the skip rule allows drawing; otherwise the group is
            // skipped.
            Spacer.spacer(0.0f, 0, 0, 31, 0L, 0L, composer, null);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
