@file:JvmName("BookingBarContent")

package booking

import androidx.compose.runtime.Composable
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.compose.rememberNavController

/** The app's nav controller, with the given navigators added. */
@Composable
fun rememberController(vararg navigators: Navigator<out NavDestination>): NavHostController = rememberNavController(*navigators)
