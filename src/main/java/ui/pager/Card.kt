/*
 * Turns a top app bar call with loosely typed arguments into a typed material3 TopAppBar inside
 * the block given to Y.call. It casts the title and navigation icon to composable lambdas and
 * fills a null modifier, navigation icon or actions slot with an empty default.
 */
package ui.pager

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** material3 TopAppBar(title, modifier, navigationIcon, actions) for the compiled-form Java callers. */
object Card {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun card(title: Any, modifier: Modifier?, navigationIcon: Any?, actions: Any?, expandedHeight: Float, windowInsets: Any?, colors: Any?, composer: Composer, changed: Int, mask: Int) =
        Y.call(composer) {
            // A null navigationIcon is replaced by an empty lambda before the cast, so the cast
            // never sees null. A null actions becomes an empty row slot, while non-null actions go
            // through Y.with1.
            TopAppBar(
                title = title as @Composable () -> Unit,
                modifier = modifier ?: Modifier,
                navigationIcon = (navigationIcon ?: {}) as @Composable () -> Unit,
                actions = if (actions != null) Y.with1<RowScope>(actions) else { {} },
            )
        }
}
