/*
 * Stateless composable that writes the heading "Location". Its style is the displaySmall entry of
 * the Typography supplied through LocalTypography.local, so it follows whatever theme is in scope.
 */
package app.booking.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import ui.pager.LocalTypography;
import ui.pager.TextComponent;
import androidx.compose.material3.Typography;

public final class LocationLabel implements Function2 {
    public static final LocationLabel INSTANCE = new LocationLabel();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        if ((changedFlags & 11) != 2 || !composer.getSkipping()) {
            // The typography is read through composer.consume at render time, so the nearest
            // provided value applies, not a fixed style.
            CompositionLocal textFn = LocalTypography.local;
            TextComponent.text("Location", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(textFn)).getDisplaySmall(), composer, 6, 0, 65534);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
