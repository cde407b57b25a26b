/*
 * Stateless composable content that draws the back-arrow icon from AppUtils with the description
 * "Go back". It is shared through ComposableCache.goBackButton.
 */
package app.booking.ui;

import app.common.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import ui.pager.NavigationComposables;

public final class GoBackButton implements Function2 {
    public static final GoBackButton INSTANCE = new GoBackButton();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        // The same skip rule as the other content singletons: draw unless the masked flags equal 2
        // and the composer is skipping.
        if ((changedFlags & 11) != 2 || !composer.getSkipping()) {
            NavigationComposables.icon(AppUtils.Companion.getArrowBackIcon(), "Go back", null, 0L, composer, 48, 12);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
