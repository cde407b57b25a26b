/*
 * Stateless composable content that draws the clear icon with the description "Clear search". It
 * is shared through ComposableCache.clearSearch.
 */
package app.booking.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import logging.AppLog;
import androidx.compose.runtime.Composer;
import ui.pager.NavigationComposables;

public final class ClearSearchButton implements Function2 {
    public static final ClearSearchButton INSTANCE = new ClearSearchButton();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        // Draws unless the masked change flags equal 2 while the composer is skipping; in that
        // case it skips the whole group and leaves the earlier output in place.
        if ((changedFlags & 11) != 2 || !composer.getSkipping()) {
            NavigationComposables.icon(AppLog.getClearIcon(), "Clear search", null, 0L, composer, 48, 12);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
