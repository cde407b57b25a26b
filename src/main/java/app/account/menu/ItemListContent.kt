/*
 * Builds item-rendering lambdas for lazy lists, each called with a position index into the list
 * its caller passes in. sectionItem draws a section tab marked selected when its index equals
 * selectedIndex.value. Clicking that tab launches a scroll on the shared LazyListState to the
 * matching entry of sectionStarts. memberItem draws a guest row or an add-guest row, each followed
 * by a divider. Non-guest rows get a fixed 60dp height, and every row animates placement through
 * animateItem.
 */
package app.account.menu

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.controls.RemoveGuestButton
import app.guestlist.AddGuestRow
import app.guestlist.GuestRow
import app.party.AddGuestEntry
import app.party.GuestEntry
import app.party.GuestListEntry
import app.party.OwnedGuestEntry
import app.restaurant.catalog.MenuSection
import app.styles.GuestRowStyle
import app.ui.ComposeHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Callers must keep sectionStarts at least as long as the section list, with valid list indexes,
 * or a tab click fails with an index error.
 */
object ItemListContent {

    // One tab per menu section; clicking a tab scrolls the list to where that section starts.
    fun sectionItem(
        items: List<MenuSection>,
        selectedIndex: State<Int>,
        scope: CoroutineScope,
        listState: LazyListState,
        sectionStarts: List<Int>
    ): @Composable LazyItemScope.(Int) -> Unit = { index ->
        ComposeHelpers.renderSection(
            section = items[index],
            isSelected = index == selectedIndex.value,
            onClick = { scope.launch { listState.animateScrollToItem(sectionStarts[index]) } }
        )
    }

    // One row of the guest list: either a guest or the "add guest" entry, followed by a divider.
    fun memberItem(
        items: List<GuestListEntry>,
        currentUserId: String?,
        onMemberClick: (GuestEntry) -> Unit,
        onRemoveMember: (GuestEntry) -> Unit,
        showAddGuestDialog: MutableState<Boolean>
    ): @Composable LazyItemScope.(Int) -> Unit = { index ->
        val member = items[index]
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .then(if (member !is GuestEntry) Modifier.height(60.dp) else Modifier)
                .animateItem()
        ) {
            // An entry that is neither a GuestEntry nor an AddGuestEntry renders only the divider.
            when (member) {
                is GuestEntry -> {
                    // The remove action is offered for everyone except the guest owned by the current user.
                    val trailingContent: (@Composable () -> Unit)? =
                        if (currentUserId != null && !(member is OwnedGuestEntry && member.ownerId == currentUserId)) {
                            { RemoveGuestButton(onClick = { onRemoveMember(member) }) }
                        } else {
                            // With null trailing content, GuestRow draws the row without a
                            // trailing action.
                            null
                        }
                    GuestRow(
                        member = member,
                        style = GuestRowStyle,
                        onClick = { onMemberClick(member) },
                        trailingContent = trailingContent
                    )
                }
                is AddGuestEntry -> {
                    // remember keeps one lambda across recompositions, so AddGuestRow is not
                    // handed a new onClick each time. It captures the showAddGuestDialog from the
                    // first composition.
                    val onAddGuest = remember { { showAddGuestDialog.value = true } }
                    AddGuestRow(onClick = onAddGuest)
                }
            }
            // The divider is drawn after every row, the add-guest row included.
            HorizontalDivider()
        }
    }
}
