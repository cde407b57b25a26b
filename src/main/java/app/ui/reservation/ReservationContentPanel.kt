/*
 * Composable body that draws a whole reservation screen by calling
 * ReservationScreens.reservationContent with the modifier, states, callbacks and sheet state
 * captured at construction. Because every argument is a field, each invoke repeats the same call
 * with the same values. The first two flag fields pass through ComposeSupport.updateChangedFlags
 * before use, while the third goes through as is.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.reservation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import material.SheetStateHolder
import model.UiState
import reservation.ReservationScreens
import support.ComposeSupport
import kotlin.Unit

class ReservationContentPanel(
    private val modifier: Modifier,
    private val reservation: UiState,
    private val name: String,
    private val guests: UiState,
    private val currentUserGuest: UiState,
    private val currentGuestList: UiState,
    private val onCancel: Function0<*>,
    private val onAddMember: Function2<*, *, *>,
    private val onRemoveMember: Function1<*, *>,
    private val onSelectMeal: Function1<*, *>,
    private val memberOrderSelections: UiState,
    private val subtotal: UiState,
    private val sheetState: SheetStateHolder,
    private val onEdit: Function1<*, *>,
    private val onClose: Function1<*, *>,
    private val footer: UiState,
    private val flags1: Int,
    private val flags2: Int,
    private val flags3: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, unused: Int) {
        // Or-ing 1 sets the lowest bit before the update; for example flags1 = 0b100 becomes
        // 0b101, and a value that already has that bit set is unchanged by the or.
        val intFlags1 = ComposeSupport.updateChangedFlags(flags1 or 1)
        val intFlags2 = ComposeSupport.updateChangedFlags(flags2)
        ReservationScreens.reservationContent(
            this.modifier,
            this.reservation,
            this.name,
            this.guests,
            this.currentUserGuest,
            this.currentGuestList,
            this.onCancel,
            this.onAddMember,
            this.onRemoveMember,
            this.onSelectMeal,
            this.memberOrderSelections,
            this.subtotal,
            this.sheetState,
            this.onEdit,
            this.onClose,
            this.footer,
            composer,
            intFlags1,
            intFlags2,
            this.flags3
        )
    }
}
