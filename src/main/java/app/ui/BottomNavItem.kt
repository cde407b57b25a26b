package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DateRange
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.Work
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import app.navigation.Screen
import app.navigation.destinations.HomeDestination
import app.navigation.destinations.ListReservationsDestination
import app.navigation.destinations.ProfileScreenDestination
import app.navigation.destinations.WorkScreenDestination
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/** The bottom bar's tabs; those that need an account hide while nobody is signed in. */
enum class BottomNavItem(
    val direction: DirectionDestinationSpec,
    val icon: ImageVector,
    val label: String,
    val requiresAccount: Boolean,
) {
    Home(HomeDestination, Icons.Outlined.Home, "Home", false),
    Reservations(ListReservationsDestination, Icons.Outlined.DateRange, "Reservations", true),
    Work(WorkScreenDestination, Icons.Outlined.Work, "Work", true),
    Profile(ProfileScreenDestination, Icons.Outlined.Person, "Profile", false);

    val screen: Screen
        get() = direction
}

/** A tab's icon (kind 0) or label (any other kind), in compiled form (composer, changed): DialogContent of the tab's icon and label. */
class NavItemSlot(val item: BottomNavItem, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        DialogContent(ErrorResult(item.icon, item.label), kind).invoke(composer, changed)
    }
}
