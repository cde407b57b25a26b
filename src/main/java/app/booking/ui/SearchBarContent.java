/*
 * Renders one control of the employee search bar, chosen by kind, all tied to the enabled flag and
 * one onAction callback. Kind 0 shows an employee-list icon button only when enabled. Kind 1 is a
 * themed icon button and kind 2 a text button; both are disabled when not enabled and call a
 * remembered closure around onAction. Any other kind shows an action button when enabled and a
 * plain search icon otherwise.
 */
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
import androidx.compose.ui.Modifier;
import modifiers.ModifierCompanion;
import icons.ErrorReporter;
import requests.InstantRequest;
import androidx.compose.runtime.Composer;
import runtime.ComposerDefaults;
import androidx.compose.runtime.CompositionLocal;
import ui.pager.ButtonStyles;
import androidx.compose.material3.ColorScheme;
import ui.pager.ColorSchemeLocal;
import androidx.compose.material3.ButtonColors;
import ui.pager.NavigationComposables;

public final class SearchBarContent implements Function2 {
    /**
     * Chosen at construction. The two-argument constructor always sets it to 2.
     */
    public final int kind;
    public final boolean enabled;
    public final Function0 onAction;

    public SearchBarContent(boolean enabled, Function0 onAction, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.onAction = onAction;
    }

    /**
     * Shortcut for the text-button variant: it fixes kind to 2 and stores the given callback as
     * onAction.
     */
    public SearchBarContent(Function0 backAction, boolean enabled) {
        this.kind = 2;
        this.onAction = backAction;
        this.enabled = enabled;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        // Drawing is delegated to render, and invoke always returns Unit.
        render(composer, changedFlags);
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int changedFlags) {
        int kind = this.kind;
        Function0 action = this.onAction;
        switch (kind) {
            case 0:
                if ((11 & changedFlags) != 2 || !composer.getSkipping()) {
                    // When disabled, kind 0 draws nothing at all, not a greyed-out button.
                    if (this.enabled) {
                        Modifier searchBar = ModifierCompanion.INSTANCE;
                        // The button shows the cached employeeList content, and its modifier is
                        // padded only in its second spacing argument (8).
                        AppLog.iconButton(action, androidx.compose.foundation.layout.a_2.INSTANCE.s(searchBar, 0.0f, 8, 0.0f, 0.0f, 13), false, null, null, null, null, null, null, ComposableCache.employeeList, composer, 805306416, 508);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 1:
                if ((changedFlags & 11) != 2 || !composer.getSkipping()) {
                    // The button is passed the inverse of enabled, so enabled true gives a live
                    // button.
                    boolean disabled = !this.enabled;
                    CompositionLocal textFn = ColorSchemeLocal.local;
                    ColorScheme scheme = (ColorScheme) composer.consume(textFn);
                    long rememberedColor = U.P0_2Kt.getW(scheme);
                    long transparent = Colors.transparent;
                    // Default button colors from the current ColorScheme are overridden: the first
                    // slot takes the scheme-derived color and the other three slots are
                    // transparent.
                    ButtonColors contentStyle = ButtonStyles.withColors(ButtonStyles.defaults((ColorScheme) composer.consume(textFn)), rememberedColor, transparent, transparent, transparent);
                    composer.startReplaceGroup(1202090479);
                    boolean changed = composer.changed(action) | false;
                    Object rememberedValue = composer.rememberedValue();
                    // The closure is rebuilt only when the composer reports a changed action or
                    // holds the empty sentinel, so recompositions with the same action reuse one
                    // ActionClosure.
                    if (changed || rememberedValue == ComposerDefaults.empty) {
                        rememberedValue = new ActionClosure(2, action);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onAction = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                    // The remembered closure is passed as the click handler, not the raw action,
                    // which keeps the handler identity stable across recompositions.
                    AppLog.iconButton(onAction, null, disabled, null, contentStyle, null, null, null, null, Lambdas.iconButtonContent, composer, 805306368, 490);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 2:
                if ((changedFlags & 11) != 2 || !composer.getSkipping()) {
                    // Kind 2 keeps its remembered closure in its own replace group, so it cannot
                    // collide with the closure slot of kind 1.
                    composer.startReplaceGroup(1202082133);
                    boolean changed = composer.changed(action) | false;
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == ComposerDefaults.empty) {
                        rememberedValue = new ActionClosure(3, action);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onAction = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                    // The text button is disabled exactly when enabled is false, and its label
                    // comes from Lambdas.textButtonContent.
                    AppLog.textButton(onAction, null, !this.enabled, null, null, null, null, null, null, Lambdas.textButtonContent, composer, 805306368, 506);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                if ((changedFlags & 11) != 2 || !composer.getSkipping()) {
                    if (this.enabled) {
                        // Each branch opens its own replace group key, so switching enabled
                        // replaces the button group with the icon group instead of reusing its
                        // slots.
                        composer.startReplaceGroup(433077757);
                        InstantRequest.button(action, null, false, null, null, Icons.c, composer, 196608, 30);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(433481346);
                        // The disabled branch shows only the search icon with the description
                        // "Search employees", with no click handling.
                        NavigationComposables.icon(ErrorReporter.getSearchIcon(), "Search employees", null, 0L, composer, 48, 12);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
        }
    }
}
