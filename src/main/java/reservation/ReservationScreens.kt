/*
 * The opt-in covers SheetValue, part of material3's experimental API. ReservationScreens passes a
 * compiled restart lambda's arguments on to AppUtils.ReservationScaffold. The Function0, Function1
 * and Function2 parameters are cast to typed lambdas, and the Async values pass through unchanged.
 * Because the casts are unchecked, a lambda of the wrong shape fails only when the scaffold calls
 * it, not when it is passed.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package reservation

import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.common.AppUtils
import app.reservation.edit.InviteMemberType
import app.resource.Async

object ReservationScreens {
    /** The members screen's scaffold (AppUtils.ReservationScaffold) as its compiled restart lambda calls it. */
    @Suppress("UNCHECKED_CAST")
    fun reservationContent(
        modifier: Modifier,
        reservation: Async,
        currentUserId: String,
        guests: Async,
        currentUserGuest: Async,
        currentGuestList: Async,
        onBack: Function0<*>,
        onInviteMember: Function2<*, *, *>,
        onGuestSelected: Function1<*, *>,
        onGuestOrderClick: Function1<*, *>,
        memberOrderSelections: Async,
        subtotal: Async,
        initialSheetValue: SheetValue,
        onEditOrder: Function1<*, *>,
        onViewOrder: Function1<*, *>,
        submission: Async,
        composer: Composer,
        changed: Int,
        changed1: Int,
        default: Int,
    ) = Y.call(composer) {
        // The arguments are positional, so their order must match ReservationScaffold's
        // parameters; onInviteMember is cast to a suspend function type.
        AppUtils.ReservationScaffold(
            modifier, reservation, currentUserId, guests, currentUserGuest, currentGuestList, onBack as () -> Unit,
            onInviteMember as suspend (InviteMemberType) -> Unit, onGuestSelected as (Any?) -> Unit, onGuestOrderClick as (Any?) -> Unit,
            memberOrderSelections, subtotal, initialSheetValue, onEditOrder as (Any?) -> Unit, onViewOrder as (Any?) -> Unit, submission,
        )
    }
}
