/*
 * Draws a dialog destination's content; the JvmName lets Java reach show through the class
 * CrashLogger.
 */
@file:JvmName("CrashLogger")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package logging

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.LocalOwnersProvider

/** A dialog destination's content under its back-stack entry's owners (navigation-compose's dialog body), in compiled form. */
fun show(entry: NavBackStackEntry, composer: Composer, changed: Int) {
    // The destination is cast to a dialog destination, so a non-dialog entry throws
    // ClassCastException here.
    val content: Any = (entry.destination as DialogNavigator.Destination).content
    Y.call(composer) {
        // The content runs under the entry's owners with a remembered SaveableStateHolder, and is
        // invoked in compiled form with changed flags 0.
        entry.LocalOwnersProvider(rememberSaveableStateHolder()) { (content as (NavBackStackEntry, Composer, Int) -> Unit)(entry, currentComposer, 0) }
    }
}
