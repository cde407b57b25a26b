/*
 * Draws one LoadState as the content of an AnimatedContent transition: invoke drops the changed
 * flags and calls render, which branches first on kind and then on the state type. Kind 0 builds
 * list rows from the ListActions held in data. Other kinds choose between loading, idle,
 * no-results and list content from the refresh flag, the item list and the text held in data.
 * Failure states go to an error view and LoadEmpty to an empty placeholder. Every branch sits in
 * its own keyed replace group, so the composer can tell the branches apart when the state changes.
 */
package app.animation

import C.m_2
import C.x0_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.d
import androidx.compose.runtime.Composer
import app.booking.ui.ActionLambda
import app.booking.ui.MultiCaseLambda
import app.booking.ui.PageRenderer
import app.resource.ListHolder
import app.resource.LoadEmpty
import app.resource.LoadFailure
import app.resource.Async as LoadState
import app.restaurant.state.MenuScreenState as ListActions
import app.support.SupportCalls
import app.ui.Icons
import app.ui.component.BookingBarContent
import app.ui.component.ButtonBar
import app.ui.component.CoroutineBridge
import g0.b_2

/**
 * Content of an AnimatedContent block that renders a [LoadState].
 * [kind] 0 shows a list backed by the [ListActions] held in [data]; any other
 * kind shows a list whose placeholder depends on the text held in [data].
 */
// Implements kotlin.jvm.functions.Function4.
class AnimatedContentRenderer(
    val data: Any?,
    val content: Function<*>?,
    val kind: Int
) : Function4<AnimatedContentScope, LoadState?, Composer, Int, Unit> {

    /**
     * The changed bitmask is not used, so recomposition skipping is left entirely to the callees.
     */
    override fun invoke(scope: AnimatedContentScope, state: LoadState?, composer: Composer, changed: Int) {
        render(scope, state, composer)
    }

    /**
     * Each startReplaceGroup is closed by an endReplaceGroup in reverse order before render
     * returns. Unbalanced groups would corrupt the composer's slot table, so a new branch must
     * open and close its own group.
     */
    fun render(scope: AnimatedContentScope, state: LoadState?, composer: Composer) {
        when (kind) {
            0 -> {
                // A null state in kind 0 opens and closes an empty group, so nothing is drawn but
                // the group structure stays stable.
                if (state == null) {
                    composer.startReplaceGroup(-755531599)
                    composer.endReplaceGroup()
                } else if (state is ListHolder) {
                    composer.startReplaceGroup(-755394920)
                    // ListHolder.data must be a List here, otherwise the cast throws
                    // ClassCastException during composition.
                    if ((state.data as List<*>).isEmpty()) {
                        composer.startReplaceGroup(-755440955)
                        ButtonBar.show(null, 0.05f, RestaurantCoordinates.emptyListContent, composer, 432, 1)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-754756227)
                        // MultiCaseLambda receives the state, data cast to ListActions and content
                        // cast to Function1. A renderer created with kind 0 therefore needs
                        // exactly those types, or the casts fail.
                        CoroutineBridge.launchList(
                            e_2.c,
                            null,
                            a_2.d(0.0f, 0.0f, 0.0f, 16f, 7),
                            false,
                            m_2.g(8f),
                            null,
                            null,
                            false,
                            MultiCaseLambda(state, data as ListActions, content as Function1<*, *>, 4),
                            composer,
                            24966,
                            234
                        )
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                } else if (state is LoadFailure) {
                    composer.startReplaceGroup(114282935)
                    BookingBarContent.render(state.error, null, null, null, null, composer, 8, 30)
                    composer.endReplaceGroup()
                } else {
                    // Any state that is none of the handled types throws through
                    // SupportCalls.noWhenBranch, before any group for it is opened.
                    if (state != LoadEmpty) {
                        throw SupportCalls.noWhenBranch(composer, 114177911, false)
                    }
                    composer.startReplaceGroup(114285285)
                    ButtonBar.show(null, 0.05f, RestaurantCoordinates.emptyStateContent, composer, 432, 1)
                    composer.endReplaceGroup()
                }
            }
            else -> {
                // Unlike kind 0, a null state is not handled here: it is not a ListHolder or
                // LoadFailure and differs from LoadEmpty, so it reaches the throw below.
                if (state is ListHolder) {
                    composer.startReplaceGroup(435284368)
                    val items = state.data as List<*>?
                    if (state.isRefreshing) {
                        composer.startReplaceGroup(435310253)
                        ButtonBar.show(null, 0.1f, Icons.loadingContent, composer, 432, 1)
                        composer.endReplaceGroup()
                    } else if (items != null && !(data as String).isBlank()) {
                        if (items.isEmpty()) {
                            composer.startReplaceGroup(436159157)
                            ButtonBar.show(null, 0.1f, Icons.noResultsContent, composer, 432, 1)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(436685444)
                            // ActionLambda gets the items and content cast to Function2, so
                            // renderers of these kinds must carry a two-argument function in
                            // content.
                            CoroutineBridge.launchList(
                                null,
                                null,
                                x0_2(16f, 16f, 16f, 16f),
                                false,
                                m_2.g(16f),
                                null,
                                null,
                                false,
                                ActionLambda(10, items, content as Function2<*, *, *>),
                                composer,
                                24960,
                                235
                            )
                            composer.endReplaceGroup()
                        }
                    } else {
                        composer.startReplaceGroup(435537173)
                        ButtonBar.show(null, 0.1f, Icons.idleContent, composer, 432, 1)
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                } else if (state is LoadFailure) {
                    composer.startReplaceGroup(-1232750567)
                    // The failure view is a composable built from PageRenderer wrapped around the
                    // failure state.
                    ButtonBar.show(
                        null,
                        0.1f,
                        b_2.c(-1498953387, PageRenderer(state, 9), composer),
                        composer,
                        432,
                        1
                    )
                    composer.endReplaceGroup()
                } else {
                    if (state != LoadEmpty) {
                        throw SupportCalls.noWhenBranch(composer, -1232886030, false)
                    }
                    composer.startReplaceGroup(-1232738651)
                    ButtonBar.show(null, 0.1f, Icons.emptyContent, composer, 432, 1)
                    composer.endReplaceGroup()
                }
            }
        }
    }
}
