/*
 * Composable content with two layouts chosen by branch. Branch 0 draws a single item row built
 * from SearchItems.itemFor with the state and query, followed by a divider. Every other branch
 * value draws a full-size AnimatedContent that switches on the state and shows ResultListContent.
 * Both branches use the same masked-flags skip test and share the state, query and onSearch
 * fields.
 */
package app.ui.reservation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.animation.AnimatedContent
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.currentComposer
import lambdas.ComposableLambda
import common.QueryText
import components.ListComponents
import lambdas.ComposableLambdas
import listing.ResultLambda
import model.UiState
import results.ResultListContent
import runtime.ComposerImpl
import search.SearchItems
import widgets.ComposeKit
import kotlin.Unit

class ReservationSearchContent(
    private val state: UiState,
    private val query: String,
    private val onSearch: Function2<*, *, *>,
    private val branch: Int,
) : Function3<Any, Composer, Int, Unit> {

    override fun invoke(searchBar: Any, composer: Composer, flags: Int) {
        when (this.branch) {
            0 -> {
                if ((flags and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The row's item comes from the state and query, a click runs QueryClickAction
                    // with onSearch and the query, and the QueryText lambda is remembered under a
                    // fixed key.
                    ListComponents.itemRow(
                        null,
                        SearchItems.itemFor(this.state, this.query, null),
                        false,
                        QueryClickAction(this.onSearch, this.query, null),
                        null,
                        ComposableLambdas.remember(295173841, QueryText(this.query, 2), composer),
                        composer,
                        201152,
                        17
                    )
                    Y.call(composer) { HorizontalDivider() }
                }
            }

            else -> {
                if ((flags and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Any branch value other than 0, negative ones included, lands here.
                    val fillElement = Modifier.fillMaxSize()
                    val resultLambda = ResultLambda(4)
                    val content = ComposableLambdas.remember(
                        -1284250503,
                        ResultListContent(this.query, this.onSearch, 1),
                        composer
                    )
                    // AnimatedContent targets this.state. A change of state starts a transition
                    // only when the contentKey that ResultLambda(4) gives for it changes. The
                    // remembered ResultListContent lambda is invoked with the animated scope and
                    // the current target.
                    Y.call(composer) { AnimatedContent(this.state, fillElement, contentKey = resultLambda) { (content as ComposableLambda).invoke(this, it, currentComposer, 0) } }
                }
            }
        }
    }
}
