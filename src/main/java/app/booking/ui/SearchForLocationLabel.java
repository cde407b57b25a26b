/*
 * Stateless composable that writes the prompt "Search for a location" with the default text style.
 * It is shared through ComposableCache.searchForLocation.
 */
package app.booking.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import ui.pager.TextComponent;

public final class SearchForLocationLabel implements Function2 {
    public static final SearchForLocationLabel INSTANCE = new SearchForLocationLabel();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        if ((changedFlags & 11) != 2 || !composer.getSkipping()) {
            // The style argument is null here, unlike LocationLabel, so the text falls back to the
            // default style.
            TextComponent.text("Search for a location", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
