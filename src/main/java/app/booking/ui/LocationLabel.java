package app.booking.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.CompositionLocal;
import ui.pager.LocalTypography;
import ui.pager.TextComponent;
import ui.pager.Typography;

public final class LocationLabel implements Function2 {
    public static final LocationLabel INSTANCE = new LocationLabel();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        // Same mask check as elsewhere: the body runs unless (flags & 11) equals 2 and A() is
        // true.
        if ((changedFlags & 11) != 2 || !((ComposerImpl) composer).A()) {
            CompositionLocal textFn = LocalTypography.local;
            // The text style is the c entry of the typography read from the composition local.
            TextComponent.text("Location", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) ((ComposerImpl) composer).l(textFn)).c, composer, 6, 0, 65534);
        } else {
            ((ComposerImpl) composer).P();
        }

        return Unit.INSTANCE;
    }
}
