/*
 * JvmName gathers these top-level functions into a Java class named BookingBarContent.
 * rememberController builds the app's NavHostController from any extra navigators it is given.
 * notice lays out a full-size, centred column with an optional title, the message and an optional
 * action button.
 */
@file:JvmName("BookingBarContent")

package booking

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.compose.rememberNavController

/** The app's nav controller, with the given navigators added. */
@Composable
fun rememberController(vararg navigators: Navigator<out NavDestination>): NavHostController = rememberNavController(*navigators)

/** A centred notice: its message and, when given, one action button. */
@Composable
fun notice(
    message: String, modifier: Modifier? = null, title: String? = null, icon: Any? = null, actionLabel: String? = null,
    actionModifier: Modifier? = null, onAction: (() -> Unit)? = null, unused: Any? = null,
) {
    // A null modifier falls back to Modifier. The column fills the space and centres its children
    // both vertically and horizontally.
    Column((modifier ?: Modifier).fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
        // The title sits above the message and is shown only when it is non-null.
        if (title != null) Text(title)
        Text(message)
        // The button appears only when both a label and a handler are given; a label alone shows
        // nothing.
        if (actionLabel != null && onAction != null) TextButton(onClick = onAction, modifier = actionModifier ?: Modifier) { Text(actionLabel) }
    }
}
