package app.booking.ui;

import actions.ActionClosure;
import actions.Lambdas;
import androidx.compose.foundation.layout.PaddingKt;
import app.dispatch.Colors;
import icons.Icons;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import logging.AppLog;
import modifiers.Modifier;
import modifiers.ModifierCompanion;
import reporting.ErrorReporter;
import requests.InstantRequest;
import runtime.Composer;
import runtime.ComposerDefaults;
import runtime.ComposerImpl;
import runtime.CompositionLocal;
import ui.pager.ButtonStyles;
import ui.pager.ColorScheme;
import ui.pager.ColorSchemeLocal;
import ui.pager.ContentStyle;
import ui.pager.NavigationComposables;

/**
 * A single class renders four different bar controls, chosen by kind: 0, 1, 2, or any other value
 * for the default branch.
 */
public final class SearchBarContent implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final Function0 onAction;

    public SearchBarContent(boolean enabled, Function0 onAction, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.onAction = onAction;
    }

    /**
     * This constructor fixes kind at 2, which selects the text-button branch.
     */
    public SearchBarContent(Function0 backAction, boolean enabled) {
        this.kind = 2;
        this.onAction = backAction;
        this.enabled = enabled;
    }

    /**
     * Unwraps the composer and the changed flags, renders, and returns Unit as Function2 requires.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        render(composer, changedFlags);
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int changedFlags) {
        int kind = this.kind;
        Function0 action = this.onAction;
        switch (kind) {
            case 0:
                // Masking with 11 keeps bits 0, 1 and 3. For example, flags 6 give 6 & 11 = 2 and
                // flags 3 give 3. The body runs unless the result is 2 and A() returns true;
                // otherwise only P() is called.
                if ((11 & changedFlags) != 2 || !((ComposerImpl) composer).A()) {
                    // When disabled, case 0 renders nothing at all, not a disabled button.
                    if (this.enabled) {
                        Modifier searchBar = ModifierCompanion.INSTANCE;
                        // The content comes from the shared employeeList lambda in
                        // ComposableCache.
                        AppLog.iconButton(action, PaddingKt.s(searchBar, 0.0f, 8, 0.0f, 0.0f, 13), false, null, null, null, null, null, null, ComposableCache.employeeList, composer, 805306416, 508);
                    }
                } else {
                    ((ComposerImpl) composer).P();
                }
                break;
            case 1:
                if ((changedFlags & 11) != 2 || !((ComposerImpl) composer).A()) {
                    // Unlike case 0, case 1 always renders and passes the disabled state on to the
                    // button.
                    boolean disabled = !this.enabled;
                    CompositionLocal textFn = ColorSchemeLocal.local;
                    ColorScheme scheme = (ColorScheme) ((ComposerImpl) composer).l(textFn);
                    long rememberedColor = scheme.w;
                    long transparent = Colors.g;
                    // The scheme's w colour goes first and transparent fills the other three
                    // colour slots.
                    ContentStyle contentStyle = ButtonStyles.defaults((ColorScheme) ((ComposerImpl) composer).l(textFn)).withColors(rememberedColor, transparent, transparent, transparent);
                    ((ComposerImpl) composer).V(1202090479);
                    // A new ActionClosure is made only when g(action) is true or K() returns the
                    // empty marker. Otherwise the value from K() is reused.
                    boolean changed = ((ComposerImpl) composer).g(action) | false;
                    Object rememberedValue = ((ComposerImpl) composer).K();
                    if (changed || rememberedValue == ComposerDefaults.empty) {
                        rememberedValue = new ActionClosure(2, action);
                        ((ComposerImpl) composer).f0(rememberedValue);
                    }
                    Function0 onAction = (Function0) rememberedValue;
                    ((ComposerImpl) composer).r(false);
                    AppLog.iconButton(onAction, null, disabled, null, contentStyle, null, null, null, null, Lambdas.iconButtonContent, composer, 805306368, 490);
                } else {
                    ((ComposerImpl) composer).P();
                }
                break;
            case 2:
                if ((changedFlags & 11) != 2 || !((ComposerImpl) composer).A()) {
                    ((ComposerImpl) composer).V(1202082133);
                    boolean changed = ((ComposerImpl) composer).g(action) | false;
                    Object rememberedValue = ((ComposerImpl) composer).K();
                    if (changed || rememberedValue == ComposerDefaults.empty) {
                        rememberedValue = new ActionClosure(3, action);
                        ((ComposerImpl) composer).f0(rememberedValue);
                    }
                    Function0 onAction = (Function0) rememberedValue;
                    ((ComposerImpl) composer).r(false);
                    // The text button is disabled exactly when enabled is false, as in case 1.
                    AppLog.textButton(onAction, null, !this.enabled, null, null, null, null, null, null, Lambdas.textButtonContent, composer, 805306368, 506);
                } else {
                    ((ComposerImpl) composer).P();
                }
                break;
            default:
                if ((changedFlags & 11) != 2 || !((ComposerImpl) composer).A()) {
                    // When enabled, this shows a clickable button. When disabled, it shows a plain
                    // search icon with no action.
                    if (this.enabled) {
                        ((ComposerImpl) composer).V(433077757);
                        InstantRequest.button(action, null, false, null, null, Icons.c, composer, 196608, 30);
                        ((ComposerImpl) composer).r(false);
                    } else {
                        ((ComposerImpl) composer).V(433481346);
                        NavigationComposables.icon(ErrorReporter.getSearchIcon(), "Search employees", null, 0L, composer, 48, 12);
                        ((ComposerImpl) composer).r(false);
                    }
                } else {
                    ((ComposerImpl) composer).P();
                }
                break;
        }
    }
}
