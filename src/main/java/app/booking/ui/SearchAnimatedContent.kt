/*
 * Renders one slot of animated search and booking content, with the layout chosen by `variant` and
 * the slot's value arriving as the second argument of `invoke`. Variant 1 takes a Boolean and
 * shows either a suggestion line or a column with a result row and a bar holding the selection
 * count and a submit button. Every other variant passes the result holder to `renderContent`. That
 * method branches on `ListHolder`, `LoadFailure` and `LoadEmpty`, and throws for any other holder.
 * The three untyped constructor fields are cast differently per variant, so the caller must pair
 * each variant with matching payload and callback types.
 */
package app.booking.ui

import C.D0_2
import U.I6_2
import U.S6_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Typography
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier as FillElement
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextStyle
import app.actions.ClickAction
import app.components.ButtonBar
import app.model.restaurants.Restaurant
import app.placeholders.RestaurantPlaceholders
import app.resource.ListHolder
import app.resource.LoadEmpty
import app.resource.LoadFailure
import app.restaurant.catalog.RestaurantDetails as RestaurantOptions
import app.resource.Async as SearchResultHolder
import app.screens.ErrorRetryContent
import app.search.SearchUiState
import app.selection.SelectionCountLabel
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function4
import Y.K
import Y.O
import Y.P
import Y.V
import Y.Z
import Y.a
import Y.f0
import Y.g
import Y.i0
import Y.l
import Y.m
import Y.n
import Y.r
import U.k
import K3.n
import app.components.MessageBox
import app.components.RestaurantDetails

/**
 * `payload`, `onAction` and `onSelect` are stored untyped and only cast inside `invoke` and
 * `renderContent`, so a variant given the wrong argument types fails with a ClassCastException
 * during composition rather than at construction.
 */
class SearchAnimatedContent(
    val payload: Any?,
    val onAction: Function<*>,
    val onSelect: Function<*>,
    val variant: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Fixes `variant` to 1; the primary constructor takes `onAction` before `onSelect`, so the two
     * callbacks are swapped into place here.
     */
    constructor(payload: SearchUiState, onSelect: Function1<*, *>, onAction: Function0<*>) :
        this(payload, onAction, onSelect, 1)

    /**
     * The first three arguments are cast to an AnimatedContentScope, the per-variant slot value
     * and the Composer, and that composer is handed to every child call below.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (variant) {
            0 -> {
                val scaffoldPadding = p1 as AnimatedContentScope
                val paddingValues = p2 as SearchResultHolder
                val composer = p3 as Composer
                (p4 as Number).toInt()
                renderContent(scaffoldPadding, paddingValues, composer)
                return Unit
            }
            1 -> {
                val scaffoldPadding = p1 as AnimatedContentScope
                // In variant 1 the slot value is a Boolean: true shows only the suggestion line,
                // while false builds the selection column from the SearchUiState payload.
                val selectionModel = p2 as Boolean
                val composer = p3 as Composer
                (p4 as Number).toInt()
                val companion = k0.o_2.b
                if (selectionModel) {
                    val s = composer
                    s.V(-757590123)
                    val style: TextStyle = M3.g_2.D((s.l(S6_2.a) as Typography).k)
                    val fillWidth: Modifier = androidx.compose.foundation.layout.e_2.d(companion, 1.0f)
                    val start = 8f
                    // `end` reuses `start` so both horizontal insets stay equal if the value is
                    // changed.
                    val end = start
                    I6_2.b(
                        "Suggest restaurants you'd like to see on TablePick",
                        androidx.compose.foundation.layout.a_2.s(fillWidth, start, 4f, end, 0.0f, 8), 0L, 0L, null, null,
                        null, 0L, null, d1.k_2(3), 0L, 0, false, 0, 0, null, style, s, 6, 0, 65020
                    )
                    s.r(false)
                } else {
                    val s = composer
                    s.V(-757227950)
                    // These casts hold only for instances made through the secondary constructor,
                    // which stores a SearchUiState, a Function1 and a Function0 in these fields.
                    val state = payload as SearchUiState
                    val select = onSelect as Function1<*, *>
                    val submit = onAction as Function0<*>
                    val columnPolicy: MeasurePolicy = C.z_2.a(C.m_2.c, k0.b_2.m, s, 0)
                    val keyHash = s.P
                    val locals: CompositionLocalMap = s.n()
                    val columnModifier: Modifier = b4.b_2.V0(s, companion)
                    val factory: () -> Any = I0.l_2.b
                    // Computed once and reused for both the column and the inner row, so both
                    // emission steps throw NullPointerException together when `s.a` is not an
                    // Applier.
                    val hasApplier = s.a is Applier<*>
                    // Emits the outer column node
                    if (!hasApplier) {
                        C2.d_2.I()
                        throw NullPointerException()
                    }
                    s.Z()
                    if (s.O) {
                        s.m(factory)
                    } else {
                        s.i0()
                    }
                    val setPolicy: kotlin.Function2<*, *, Unit> = I0.l_2.f
                    W2.b_2.U0(s, columnPolicy, setPolicy)
                    val setLocals: kotlin.Function2<*, *, Unit> = I0.l_2.e
                    W2.b_2.U0(s, locals, setLocals)
                    val setKeyHash: kotlin.Function2<*, *, Unit> = I0.l_2.g
                    // The key-hash setter runs only when `s.O` is set or `s.K()` differs from the
                    // captured `keyHash`.
                    if (s.O || s.K() != keyHash) {
                        u1.b_2.l(keyHash, s, keyHash, setKeyHash)
                    }
                    val setModifier: kotlin.Function2<*, *, Unit> = I0.l_2.d
                    W2.b_2.U0(s, columnModifier, setModifier)
                    val rowModifier: Modifier = androidx.compose.foundation.layout.e_2.d(companion, 1.0f)
                    val spacing: Arrangement.HorizontalOrVertical = C.m_2.g(8f)
                    // The same 16f value is passed to the result row and the bar, so both share
                    // one horizontal inset.
                    val horizontalPadding = 16f
                    // The row's content is `ActionLambda(8, state, select)`, which receives the
                    // whole UI state and the selection callback.
                    K3.a_2.o(
                        rowModifier, null, androidx.compose.foundation.layout.a_2.b(horizontalPadding, 0.0f, 2), false,
                        spacing, null, null, false, ActionLambda(8, state, select), s, 24966, 234
                    )
                    val barModifier: Modifier = androidx.compose.foundation.layout.a_2.q(
                        androidx.compose.foundation.layout.e_2.d(companion, 1.0f), horizontalPadding, 0.0f, 2
                    )
                    val rowPolicy: MeasurePolicy = D0_2.b(C.m_2.g, k0.b_2.k, s, 54)
                    val rowKeyHash = s.P
                    val rowLocals: CompositionLocalMap = s.n()
                    val rowMaterialized: Modifier = b4.b_2.V0(s, barModifier)
                    // Emits the row holding the count and the submit button
                    if (!hasApplier) {
                        C2.d_2.I()
                        throw NullPointerException()
                    }
                    s.Z()
                    if (s.O) {
                        s.m(factory)
                    } else {
                        s.i0()
                    }
                    W2.b_2.U0(s, rowPolicy, setPolicy)
                    W2.b_2.U0(s, rowLocals, setLocals)
                    if (s.O || s.K() != rowKeyHash) {
                        u1.b_2.l(rowKeyHash, s, rowKeyHash, setKeyHash)
                    }
                    W2.b_2.U0(s, rowMaterialized, setModifier)
                    // The count text pluralises on the set size, and the leading space is part of
                    // the string. For example, 1 gives " 1 restaurant selected", while 0 gives " 0
                    // restaurants selected" and 3 gives " 3 restaurants selected".
                    I6_2.b(
                        " ${state.selected.size} restaurant${if (state.selected.size != 1) "s" else ""} selected",
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (s.l(S6_2.a) as Typography).k, s, 0, 0, 65534
                    )
                    s.V(-400910842)
                    val changed = s.g(submit)
                    var remembered = s.K()
                    // A new ClickAction wrapping `submit` is built and stored through `s.f0` only
                    // when `s.g(submit)` returns true or the value from `s.K()` equals `Y.n_2.a`;
                    // otherwise the earlier value from `s.K()` is used as the click handler.
                    if (changed || remembered == Y.n_2.a) {
                        remembered = ClickAction(4, submit)
                        s.f0(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    s.r(false)
                    val label: ComposableLambda = g0.b_2.c(-797151805, SelectionCountLabel(state, 11), s)
                    // The button receives the remembered click handler, `state.canSubmit` and a
                    // label built from `SelectionCountLabel(state, 11)`.
                    b4.b_2.I(onClick, null, state.canSubmit, null, null, null, null, null, null, label, s, 805306368, 506)
                    // These three calls follow the openings above in reverse: the row's `s.Z()`,
                    // the column's `s.Z()`, then `s.V(-757227950)`; removing or reordering one
                    // breaks that pattern.
                    s.r(true)
                    s.r(true)
                    s.r(false)
                }
                return Unit
            }
            else -> {
                val scaffoldPadding = p1 as AnimatedContentScope
                val paddingValues = p2 as SearchResultHolder
                val composer = p3 as Composer
                (p4 as Number).toInt()
                renderContent(scaffoldPadding, paddingValues, composer)
                return Unit
            }
        }
    }

    /**
     * Variant 0 treats `payload` as the query String, `onAction` as a Function2 and `onSelect` as
     * a Function1. All other variants treat `payload` as RestaurantOptions, `onAction` as a
     * Function0 and `onSelect` as a Function0 passed to the retry content.
     */
    fun renderContent(scaffoldPadding: AnimatedContentScope, paddingValues: SearchResultHolder, composer: Composer) {
        when (variant) {
            0 -> {
                // Variant 0 passes 0.05f as the second MessageBox argument in every branch, while
                // the other variants pass null there.
                val alpha = 0.05f
                if (paddingValues is ListHolder) {
                    val s = composer
                    s.V(1607623009)
                    val items = paddingValues.data as List<*>?
                    if (items != null && !(payload as String).isBlank()) {
                        if (items.isEmpty()) {
                            s.V(-1749244337)
                            ButtonBar.MessageBox(
                                null, alpha,
                                g0.b_2.c(2113929974, SearchMessageContent(1, onAction as Function2<*, *, *>), s),
                                s, 432, 1
                            )
                            s.r(false)
                        } else {
                            s.V(1608268956)
                            val fill: FillElement = androidx.compose.foundation.layout.e_2.c
                            val contentPadding: PaddingValues = androidx.compose.foundation.layout.a_2.b(0.0f, 16f, 1)
                            val select = onSelect as Function1<*, *>
                            // Each result row is produced by `ResultListContent(0, items,
                            // select)`, so the items and the selection callback pass straight
                            // through.
                            K3.a_2.n(
                                fill, null, contentPadding, false, null, null, null, false,
                                ResultListContent(0, items, select), s, 390, 250
                            )
                            s.r(false)
                        }
                    } else {
                        // No result list yet or a blank query
                        s.V(-1749253702)
                        ButtonBar.MessageBox(
                            null, alpha,
                            g0.b_2.c(-2035326643, SearchMessageContent(0, onAction as Function2<*, *, *>), s),
                            s, 432, 1
                        )
                        s.r(false)
                    }
                    s.r(false)
                } else if (paddingValues is LoadFailure) {
                    val s = composer
                    s.V(-1749209552)
                    ButtonBar.MessageBox(
                        null, alpha,
                        g0.b_2.c(-1124884098, PageRenderer(paddingValues, 0), s),
                        s, 432, 1
                    )
                    s.r(false)
                } else {
                    // Any holder other than ListHolder, LoadFailure or LoadEmpty ends composition
                    // by throwing whatever `A2.t_2.n` returns for this call.
                    if (paddingValues != LoadEmpty) {
                        throw A2.t_2.n(composer, -1749257815, false)
                    }
                    val s = composer
                    s.V(-1749206210)
                    // LoadEmpty uses the fixed `ButtonLambdas.emptyContent`, so nothing from this
                    // instance reaches that content.
                    ButtonBar.MessageBox(null, alpha, ButtonLambdas.emptyContent, s, 432, 1)
                    s.r(false)
                }
                return
            }
            else -> {
                // In these variants a loaded result is laid out as a column spaced by 12f, using
                // the same node-emission steps as the selection column in `invoke`.
                if (paddingValues is ListHolder) {
                    val s = composer
                    s.V(-1494751980)
                    val fill: FillElement = androidx.compose.foundation.layout.e_2.c
                    val horizontal: Alignment.Horizontal = k0.b_2.n
                    val spacing: Arrangement.HorizontalOrVertical = C.m_2.g(12f)
                    val options = payload as RestaurantOptions
                    val onClick = onAction as Function0<*>
                    val policy: MeasurePolicy = C.z_2.a(spacing, horizontal, s, 54)
                    val keyHash = s.P
                    val locals: CompositionLocalMap = s.n()
                    val materialized: Modifier = b4.b_2.V0(s, fill)
                    val factory: () -> Any = I0.l_2.b
                    // Emits the column node hosting the restaurant details
                    if (s.a !is Applier<*>) {
                        C2.d_2.I()
                        throw NullPointerException()
                    }
                    s.Z()
                    if (s.O) {
                        s.m(factory)
                    } else {
                        s.i0()
                    }
                    W2.b_2.U0(s, policy, I0.l_2.f)
                    W2.b_2.U0(s, locals, I0.l_2.e)
                    val setKeyHash: kotlin.Function2<*, *, Unit> = I0.l_2.g
                    if (s.O || s.K() != keyHash) {
                        u1.b_2.l(keyHash, s, keyHash, setKeyHash)
                    }
                    W2.b_2.U0(s, materialized, I0.l_2.d)
                    val column = C.C_2.a
                    // `data` is cast to a non-null Restaurant, so a ListHolder holding null throws
                    // here; `isRefreshing`, the options payload and the Function0 click callback
                    // are passed through unchanged.
                    ButtonBar.RestaurantDetails(
                        column, paddingValues.data as Restaurant, paddingValues.isRefreshing, options, onClick,
                        s, 4166, 0
                    )
                    // `s.r(true)` follows this column's `s.Z()`, and `s.r(false)` follows
                    // `s.V(-1494751980)`, in that order.
                    s.r(true)
                    s.r(false)
                } else if (paddingValues is LoadFailure) {
                    val s = composer
                    s.V(-186743617)
                    // Here `onSelect` is cast to a Function0 and used as the retry callback,
                    // unlike variant 0, which casts the same field to a Function1.
                    ButtonBar.MessageBox(
                        null, null,
                        g0.b_2.c(387155026, ErrorRetryContent(paddingValues, onSelect as Function0<*>, 2), s),
                        s, 384, 3
                    )
                    s.r(false)
                } else {
                    // This matches the variant 0 rule: any holder other than the three handled
                    // types throws.
                    if (paddingValues != LoadEmpty) {
                        throw A2.t_2.n(composer, -186766588, false)
                    }
                    val s = composer
                    s.V(-186736284)
                    // LoadEmpty shows the static `RestaurantPlaceholders.emptyContent`, with null
                    // in place of the alpha that variant 0 passes.
                    ButtonBar.MessageBox(null, null, RestaurantPlaceholders.emptyContent, s, 384, 3)
                    s.r(false)
                }
                return
            }
        }
    }
}
