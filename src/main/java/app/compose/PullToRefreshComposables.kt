/*
 * Wraps material3's PullToRefreshBox. It turns the suspend onRefresh into a launch on a
 * composition-bound scope and restores the modifier, state and alignment defaults from mask bits
 * 2, 3 and 4.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch

/** material3 PullToRefreshBox in its compiled form; a refresh runs in the composition's scope. */
object PullToRefreshComposables {
    fun pullToRefreshBox(
        isRefreshing: Boolean, onRefresh: suspend () -> Unit, modifier: Modifier?, state: PullToRefreshState?, contentAlignment: Alignment?,
        indicator: Any?, content: Any, composer: Composer, changed: Int, mask: Int,
    ) = Y.call(composer) {
        // A clear bit means the argument is used, yet a null state or contentAlignment still falls
        // back to a remembered state or TopStart.
        fun given(bit: Int) = mask and (1 shl bit) == 0
        // This scope is cancelled when the box leaves the composition, and any refresh still
        // running is cancelled with it.
        val scope = rememberCoroutineScope()
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = { scope.launch { onRefresh() } },
            modifier = if (given(2)) modifier ?: Modifier else Modifier,
            state = if (given(3) && state != null) state else rememberPullToRefreshState(),
            contentAlignment = if (given(4) && contentAlignment != null) contentAlignment else Alignment.TopStart,
            content = Y.with1<BoxScope>(content),
        )
    }
}
