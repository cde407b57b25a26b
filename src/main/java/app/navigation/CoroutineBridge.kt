/*
 * Calls popUpTo with a plain function as its options block; the function runs on the
 * PopUpToBuilder, and its result is ignored.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

/** NavOptionsBuilder.popUpTo(route) with a compiled-form options lambda. */
object CoroutineBridge {
    fun popUpTo(builder: NavOptionsBuilder, route: String, popUpToBuilder: (PopUpToBuilder) -> Any?) = builder.popUpTo(route) { popUpToBuilder(this) }
}
