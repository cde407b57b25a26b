/*
 * Forwards a lazy-column call to K3.a_2.n with every argument in the same order and unchanged, so
 * callers can reach that function through this object's name.
 */
package app.ui.component

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import K3.a_2
import K3.n

/** foundation's LazyColumn in its compiled form, under the name AnimatedContentRenderer calls (K3.a_2.n). */
object CoroutineBridge {
    /**
     * The last three arguments carry Compose's composer and its change and default bitmasks, so
     * the parameter order here must stay aligned with what a_2.n receives.
     */
    fun launchList(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean, content: Function1<*, *>, composer: Composer, changed: Int, mask: Int,
    ) = a_2.n(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior,
        userScrollEnabled, content, composer, changed, mask)
}
