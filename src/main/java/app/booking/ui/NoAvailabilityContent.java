/*
 * Renders one of several no-availability pieces, chosen by kind, each wired to the same onRetry
 * callback. Kinds 0, 2, 3 and 5 draw a single button. Kind 1 draws a full empty-state block with a
 * lazily built cancel icon. Kind 4 and the default case wrap a card around a nested
 * NoAvailabilityContent of kind 3 or 5, so one instance can compose another. Every branch applies
 * the usual skip rule before drawing.
 */
package app.booking.ui;

import app.account.menu.IconCache;
import app.animation.ListHeaderStyle;
import app.ui.reservation.NoAvailabilityTopBar;
import bridge.CoroutineBridge;
import app.dispatch.Colors;
import app.dispatch.SolidColor;
import composables.ComposableLambdas;
import graphics.PathBuilder;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import requests.InstantRequest;
import androidx.compose.runtime.Composer;
import ui.pager.Card;
import vector.EmptyPathData;
import androidx.compose.ui.graphics.vector.ImageVector;
import vector.ImageVectorBuilder;
import widgets.BookingBarContent;

public final class NoAvailabilityContent implements Function2 {
    /**
     * Selects the branch in render. Values of 6 and above, and negative values, fall to the
     * default card.
     */
    public final int kind;
    /**
     * Passed unchanged to every button, to the empty-state action, and to any nested instance this
     * one creates.
     */
    public final Function0 onRetry;

    public NoAvailabilityContent(int kind, Function0 onRetry) {
        this.kind = kind;
        this.onRetry = onRetry;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        // invoke unboxes the change flags, delegates all drawing to render, and always returns
        // Unit.
        render(composer, changedFlags);
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int changedFlags) {
        int kind = this.kind;
        Function0 action = this.onRetry;
        // Each case checks the skip rule on its own, so a skipped render draws nothing new for any
        // kind.
        switch (kind) {
            case 0:
                if ((changedFlags & 11) != 2 || !composer.getSkipping()) {
                    // Kind 0 renders a button whose content is the cached go-back icon wrapper.
                    InstantRequest.button(action, null, false, null, null, ComposableCache.goBackButton, composer, 196608, 30);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 1:
                if ((changedFlags & 11) != 2 || !composer.getSkipping()) {
                    // The cancel icon is kept in the static field CoroutineBridge.cancelIcon. It
                    // is built only while that field is null, and every later kind-1 render reuses
                    // it.
                    ImageVector cancelIcon = CoroutineBridge.cancelIcon;
                    if (cancelIcon == null) {
                        // The vector is named "Filled.Cancel", and the path below is added to it
                        // with a solid black fill.
                        ImageVectorBuilder icon = new ImageVectorBuilder("Filled.Cancel", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        EmptyList paths = EmptyPathData.emptyPath;
                        SolidColor fill = new SolidColor(Colors.black);
                        PathBuilder pathBuilder = new PathBuilder(8);
                        pathBuilder.r(12.0f, 2.0f);
                        pathBuilder.j(6.47f, 2.0f, 2.0f, 6.47f, 2.0f, 12.0f);
                        pathBuilder.w(4.47f, 10.0f, 10.0f, 10.0f);
                        pathBuilder.w(10.0f, -4.47f, 10.0f, -10.0f);
                        pathBuilder.v(17.53f, 2.0f, 12.0f, 2.0f);
                        pathBuilder.h();
                        pathBuilder.r(17.0f, 15.59f);
                        pathBuilder.p(15.59f, 17.0f);
                        pathBuilder.p(12.0f, 13.41f);
                        pathBuilder.p(8.41f, 17.0f);
                        pathBuilder.p(7.0f, 15.59f);
                        pathBuilder.p(10.59f, 12.0f);
                        pathBuilder.p(7.0f, 8.41f);
                        pathBuilder.p(8.41f, 7.0f);
                        pathBuilder.p(12.0f, 10.59f);
                        pathBuilder.p(15.59f, 7.0f);
                        pathBuilder.p(17.0f, 8.41f);
                        pathBuilder.p(13.41f, 12.0f);
                        pathBuilder.p(17.0f, 15.59f);
                        pathBuilder.h();
                        // The commands recorded in pathBuilder.b are added as a single path before
                        // build, so the built vector contains them.
                        ImageVectorBuilder.addPath(icon, (ArrayList) pathBuilder.b, fill);
                        cancelIcon = icon.build();
                        // The built icon is stored back into the static field before use, so the
                        // build runs once per process unless the field is cleared.
                        CoroutineBridge.cancelIcon = cancelIcon;
                    }
                    // The empty state shows the title "No availability", the explanation text and
                    // a "Select Another Day" action. Pressing that action runs onRetry.
                    BookingBarContent.emptyState("No availability", null, cancelIcon, "There are no reservations available on this day.", "Select Another Day", null, action, null, composer, 27654, 162);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 2:
                if ((changedFlags & 11) != 2 || !composer.getSkipping()) {
                    // Kind 2 is a button showing IconCache.menuIcon.
                    InstantRequest.button(action, null, false, null, null, IconCache.menuIcon, composer, 196608, 30);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 3:
                if ((changedFlags & 11) != 2 || !composer.getSkipping()) {
                    // Kind 3 draws its back button only when a callback exists; with a null
                    // callback it renders nothing, yet still counts as rendered for the skip rule.
                    if (action != null) {
                        InstantRequest.button(action, null, false, null, null, NoAvailabilityTopBar.backIcon, composer, 196608, 30);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 4:
                if ((changedFlags & 11) != 2 || !composer.getSkipping()) {
                    // Kind 4 puts a kind-3 instance with the same callback inside a card, under a
                    // fixed lambda key. With a null callback the card therefore appears without a
                    // back button.
                    Card.card(NoAvailabilityTopBar.cardContent, null, ComposableLambdas.composableLambda(-1471298034, new NoAvailabilityContent(3, action), composer), null, 0.0f, null, null, composer, 390, 250);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 5:
                if ((changedFlags & 11) != 2 || !composer.getSkipping()) {
                    // Kind 5 is a button showing ListHeaderStyle.headerIcon.
                    InstantRequest.button(action, null, false, null, null, ListHeaderStyle.headerIcon, composer, 196608, 30);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                if ((changedFlags & 11) != 2 || !composer.getSkipping()) {
                    // Default wraps a kind-5 instance in the header card under its own lambda key.
                    // For example, kind 7 yields a card holding the header-icon button.
                    Card.card(ListHeaderStyle.headerCard, null, ComposableLambdas.composableLambda(-1506203939, new NoAvailabilityContent(5, action), composer), null, 0.0f, null, null, composer, 390, 250);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
        }
    }
}
