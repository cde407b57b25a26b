/*
 * Holds four placeholder composables for the search list. Spinners show while a search runs and
 * while nothing is loaded, and texts show for no matches and for an empty query. Each one is built
 * once as a field with its own key, so screens reuse the same instances.
 */
package app.ui

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

/** The search list's placeholders: running, nothing matched, nothing typed yet, nothing loaded. */
object Icons {
    @JvmField
    val loadingContent = g0.a_2(-11, { c: Composer, _: Int -> Y.call(c) { CircularProgressIndicator() } }, false)

    @JvmField
    val noResultsContent = g0.a_2(-12, { c: Composer, _: Int -> Y.call(c) { Text("No results") } }, false)

    @JvmField
    val idleContent = g0.a_2(-13, { c: Composer, _: Int -> Y.call(c) { Text("Type to search") } }, false)

    @JvmField
    val emptyContent = g0.a_2(-14, { c: Composer, _: Int -> Y.call(c) { CircularProgressIndicator() } }, false)
}
