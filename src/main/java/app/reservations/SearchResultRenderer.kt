/*
 * Renders small composable bodies for search results, buttons, banners and list items from one
 * Function3. Its kind picks the body, and its single captured value is cast to the type that body
 * needs. invoke handles kinds 0 and 2 itself and sends the others, with p1 cast to the matching
 * scope, to renderButton, renderSearchResult or renderListItem, which switch on kind again. Most
 * bodies first test the changed flags and skip the group when composer.A() allows it. A captured
 * value or scope of the wrong type for a kind fails its cast with ClassCastException.
 */
package app.reservations

import C.z_2
import U.I6_2
import U.R0_2
import U.S6_2
import U.u4_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextStyle
import app.resource.LoadFailure as BannerData
import app.badges.BadgeContentSource
import app.components.Components
import app.headers.SectionHeaders
import app.init.LambdaDispatcher as ListContent
import app.meal.MealSection
import app.meal.RestaurantMeal
import users.User as Member
import app.mutation.MutationState
import onboarding.BookmarkItem
import app.restaurant.catalog.AuthMode
import app.restaurant.catalog.CatalogSection
import app.restaurant.catalog.CuisineDetails
import app.restaurant.widgets.ButtonBar
import app.status.StatusContent
import app.sync2.BookingState
import kotlin.Unit
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function2
import Y.A
import Y.P
import Y.V
import Y.r
import Y.l
import Y.n
import Y.Z
import Y.O
import Y.m
import Y.i0
import Y.a
import Y.K
import U.e
import U.g
import U.w
import U.n
import U.m
import b4.F

// One class backs several composable lambdas; kind selects which body runs.
class SearchResultRenderer(
    val captured: Any?,
    val kind: Int,
) : Function3<Any, Composer, Int, Unit> {
    /**
     * Every kind from 0 to 11 has a branch here, and any other kind ends in renderListItem's last
     * branch, which needs captured to be a composable Function2. Kind 11 reaches renderButton's
     * else branch (BookingState), and kind 10 reaches renderSearchResult's else branch (Member).
     */
    override fun invoke(p1: Any, p2: Composer, p3: Int): Unit = when (kind) {
        // Kind 0 emits three items in fixed order from FlowRowSlots. Only the third receives
        // captured, cast to Function0, and passes 1 instead of 3 as its last flag.
        0 -> run {
            val composer = p2
            // Skips the group when nothing changed and skipping is allowed.
            if ((p3 and 0x51) == 16 && composer.A()) {
                composer.P()
            } else {
                Components.clickableItem(
                    null, null, FlowRowSlots.firstPrimary, FlowRowSlots.firstSecondary, composer, 3456, 3
                )
                Components.clickableItem(
                    null, null, FlowRowSlots.secondPrimary, FlowRowSlots.secondSecondary, composer, 3456, 3
                )
                Components.clickableItem(
                    null,
                    captured as Function0<Unit>,
                    FlowRowSlots.thirdPrimary,
                    FlowRowSlots.thirdSecondary,
                    composer,
                    3456,
                    1
                )
            }
        }
        7 -> renderButton(p1 as RowScope, p2, p3)
        11 -> renderButton(p1 as RowScope, p2, p3)
        1 -> renderButton(p1 as RowScope, p2, p3)
        8 -> renderButton(p1 as RowScope, p2, p3)
        10 -> renderSearchResult(p1 as ColumnScope, p2, p3)
        4 -> renderSearchResult(p1 as ColumnScope, p2, p3)
        2 -> run {
            // A null captured, a null error or a null message all yield an empty string. This
            // branch has no skip check, so the text is emitted on every invocation.
            val message = (captured as BannerData?)?.error?.message ?: ""
            val localTypography: CompositionLocal<*> = S6_2.a
            val composerImpl = p2
            val style: TextStyle = (composerImpl.l(localTypography) as Typography).n
            val color = (composerImpl.l(R0_2.a) as ColorScheme).w
            I6_2.b(
                message,
                androidx.compose.foundation.layout.a_2.s(
                    androidx.compose.foundation.layout.e_2.d(k0.o_2.b, 1.0F), 0.0F, 8F, 0.0F, 0.0F, 13
                ),
                color, 0L, null, null, null, 0L, null, d1.k_2(6), 0L, 0, false, 0, 0, null, style,
                p2, 48, 0, 65016
            )
        }
        5 -> renderListItem(p1 as LazyItemScope, p2, p3)
        3 -> renderListItem(p1 as LazyItemScope, p2, p3)
        6 -> renderListItem(p1 as LazyItemScope, p2, p3)
        9 -> renderListItem(p1 as LazyItemScope, p2, p3)
        else -> renderListItem(p1 as LazyItemScope, p2, p3)
    }

    /**
     * Reached for kinds 4 and 10. Kind 4 casts captured to RestaurantMeal and any other kind to
     * Member.
     */
    fun renderSearchResult(scope: ColumnScope, composer: Composer, changed: Int) {
        when (kind) {
            4 -> {
                // The flag test runs before composer.A(), so A() is only asked when the masked
                // bits equal 16. Returning right after P() leaves nothing emitted for this call.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer
                    if (composerImpl.A()) {
                        composerImpl.P()
                        return
                    }
                }
                val meal = captured as RestaurantMeal
                I6_2.b(
                    meal.type.toString(), androidx.compose.foundation.layout.a_2.p(k0.o_2.b, 8F, 2F), 0L, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131068
                )
            }
            else -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer
                    if (composerImpl.A()) {
                        composerImpl.P()
                        return
                    }
                }
                val member = captured as Member
                I6_2.b(
                    member.name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
                // The username is prefixed with @, e.g. a username of guest renders as @guest
                // beneath the plain name.
                val handle = "@" + member.username
                val localTypography: CompositionLocal<*> = S6_2.a
                I6_2.b(
                    handle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    Components.secondaryStyle((composer.l(localTypography) as Typography).m),
                    composer, 0, 0, 65534
                )
            }
        }
    }

    /**
     * Reached for kinds 1, 7, 8 and 11. Kind 8 reads MutationState, 7 BadgeContentSource, 1
     * BookmarkItem, and the else branch, reached by 11, BookingState.
     */
    fun renderButton(scope: RowScope, composer: Composer, changed: Int) {
        when (kind) {
            8 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer
                    if (composerImpl.A()) {
                        composerImpl.P()
                        return
                    }
                }
                b4.b_2.F(
                    (captured as MutationState).inflight, null, null, null, null, null,
                    StatusContent.stateContent, composer, 1572864, 62
                )
            }
            7 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer
                    if (composerImpl.A()) {
                        composerImpl.P()
                        return
                    }
                }
                val text = (captured as BadgeContentSource).count.toString()
                val localTypography: CompositionLocal<*> = S6_2.a
                I6_2.b(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composer.l(localTypography) as Typography).g, composer, 0, 0, 65534
                )
            }
            1 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer
                    if (composerImpl.A()) {
                        composerImpl.P()
                        return
                    }
                }
                val bookmark = captured as BookmarkItem
                // isSignUp true shows Register; false shows Login.
                I6_2.b(
                    if (bookmark.isSignUp) "Register" else "Login", null, 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            }
            else -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer
                    if (composerImpl.A()) {
                        composerImpl.P()
                        return
                    }
                }
                val state = captured as BookingState
                val secondary = state.submitState
                // A null submitState falls through to the Submit text. Only a non-null state whose
                // isLoading() is true shows the 18-unit u4_2 element.
                if (secondary != null && secondary.isLoading()) {
                    val composerImpl = composer
                    // Each alternative opens with V under its own key and closes with r(false).
                    // The two paths use different keys, and every V here must keep its matching r.
                    composerImpl.V(1597063105)
                    u4_2.a(
                        0.0F, 0, 6, 30, 0L, 0L, composerImpl,
                        androidx.compose.foundation.layout.e_2.m(k0.o_2.b, 18F)
                    )
                    composerImpl.r(false)
                } else {
                    val composerImpl = composer
                    composerImpl.V(1597152354)
                    I6_2.b(
                        "Submit", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composerImpl, 6, 0, 131070
                    )
                    composerImpl.r(false)
                }
            }
        }
    }

    /**
     * Reached for kinds 3, 5, 6 and 9, and for every kind invoke does not list. companion is the
     * base modifier that the padded and full-width modifiers below are built from.
     */
    fun renderListItem(scope: LazyItemScope, composer: Composer, changed: Int) {
        val companion = k0.o_2.b
        when (kind) {
            6 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer
                    if (composerImpl.A()) {
                        composerImpl.P()
                        return
                    }
                }
                val title = (captured as CatalogSection).title
                val localTypography: CompositionLocal<*> = S6_2.a
                I6_2.b(
                    title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composer.l(localTypography) as Typography).e, composer, 0, 0, 65534
                )
            }
            9 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer
                    if (composerImpl.A()) {
                        composerImpl.P()
                        return
                    }
                }
                SectionHeaders.sectionHeader(captured as MealSection, composer, 8)
            }
            3 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer
                    if (composerImpl.A()) {
                        composerImpl.P()
                        return
                    }
                }
                // The 16F padding is passed twice, as the first and fourth values to a_2.s; the
                // other two sides get 0.
                val title = (captured as AuthMode).title
                val localTypography: CompositionLocal<*> = S6_2.a
                val style: TextStyle = (composer.l(localTypography) as Typography).e
                val padding = 16F
                I6_2.b(
                    title, androidx.compose.foundation.layout.a_2.s(companion, padding, 0.0F, 0.0F, padding, 6),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65532
                )
            }
            5 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer
                    if (composerImpl.A()) {
                        composerImpl.P()
                        return
                    }
                }
                val localTypography: CompositionLocal<*> = S6_2.a
                I6_2.b(
                    "Cuisine", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composer.l(localTypography) as Typography).e, composer, 6, 0, 65534
                )
                // The Cuisine heading is emitted before this list, so it always comes first. The
                // list gets a 16F spaced arrangement, and its content is a ListContent built from
                // the CuisineDetails.
                val arrangement: Arrangement.HorizontalOrVertical = C.m_2.g(16F)
                val details = captured as CuisineDetails
                K3.a_2.o(
                    null, null, null, false, arrangement, null, null, false, ListContent(details, 11),
                    composer, 24576, 239
                )
            }
            else -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer
                    if (composerImpl.A()) {
                        composerImpl.P()
                        return
                    }
                }
                // Builds a full-width layout node with the z_2.a measure policy and places the
                // captured Function2 inside it. The steps from Z to r(true) must stay in this
                // order.
                val modifier: Modifier = androidx.compose.foundation.layout.e_2.d(companion, 1.0F)
                val contentAlign: Alignment.Horizontal = k0.b_2.o
                val content = captured as Function2<Composer, Int, Unit>
                val verticalGroup = C.m_2.c
                val measurePolicy: MeasurePolicy = z_2.a(verticalGroup, contentAlign, composer, 48)
                // Layout node with a column measure policy, emitted inline.
                val composerImpl = composer
                // The composite key hash is read before the node starts, so it can be compared
                // with K() once the node is created or reused.
                val compositeKeyHash = composerImpl.P
                val localMap: CompositionLocalMap = composerImpl.n()
                val materialized: Modifier = b4.b_2.V0(composer, modifier)
                val factory: () -> Any = I0.l_2.b
                // Any value of composerImpl.a that is not an Applier ends here with a
                // NullPointerException, before any node is emitted.
                if (composerImpl.a !is Applier<*>) {
                    C2.d_2.I()
                    throw NullPointerException()
                }
                // After Z, m receives the factory when O is set, and i0 is called otherwise. The
                // measure policy, locals and materialized modifier are then written through U0 in
                // that order.
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.m(factory)
                } else {
                    composerImpl.i0()
                }
                W2.b_2.U0(composer, measurePolicy, I0.l_2.f)
                W2.b_2.U0(composer, localMap, I0.l_2.e)
                val setHash: kotlin.Function2<*, *, Unit> = I0.l_2.g
                // The hash setter runs when O is set or K() differs from the hash read earlier;
                // for example, a stored 17 against a read 42 triggers it.
                if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                    u1.b_2.l(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
                }
                W2.b_2.U0(composer, materialized, I0.l_2.d)
                // The captured content is rendered inside the node through ButtonBar.actionBlock
                // with changed 0 and defaults 2. r(true) then closes the node that Z opened.
                ButtonBar.actionBlock(0, 2, composer, null, content)
                composerImpl.r(true)
            }
        }
    }
}
