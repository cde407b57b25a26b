/*
 * Renders account and menu screens from one class that stores captured values in untyped fields
 * and casts them back when invoked. Each secondary constructor fixes the kind tag and maps its
 * parameters onto the shared fields. invoke then branches on that tag and on its argument, casting
 * the fields back to the types that constructor accepted. The page branch reads data from a
 * MenuSource, the sheet branch forwards every field to MenuSheetContent, and the account branch
 * lays out a profile header, actions, options and a deletion dialog. A field holding the wrong
 * type fails only at invoke time, with a ClassCastException.
 */
package app.account.menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.DeleteForever
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.account.dialog.DeleteConfirmButton
import app.account.dialog.DeleteDialogText
import app.account.dialog.DeleteDismissButton
import app.account.model.ExtraInfo
import app.account.model.UserProfile
import app.account.state.AccountState
import app.account.state.DeletingState
import app.account.state.DeletionStatus
import app.account.state.IdleState
import app.account.state.LoadingState
import app.account.ui.AccountSlots
import app.menu.MenuController
import app.menu.MenuData
import app.menu.MenuPage
import app.menu.MenuPlaceholder
import app.menu.MenuSheetContent
import app.menu.MenuSource
import app.menu.MenuStatusContent
import app.ui.components.MenuOption
import app.ui.components.PageContainer
import app.ui.components.ProfileButton

/**
 * Holds the values captured by one of three content blocks and renders the block chosen by [kind]:
 * 0 renders a [MenuPage], 1 renders the bottom sheet body, 2 renders an [AccountState].
 */
class AccountMenuContent private constructor(
    val kind: Int,
    val state: Any?,
    val detail: Any?,
    val action: Function<*>,
    val target: Any?,
    val secondaryAction: Function<*>,
    val extra: Any?,
    val tertiaryAction: Function<*>,
    val finalAction: Function<*>,
) {

    /**
     * Kind 1: every parameter lands in the same-named field, so the sheet branch can cast them
     * back and pass them on in this same order.
     */
    constructor(
        state: MenuSource,
        detail: MenuSource,
        action: Function1<*, *>,
        target: MenuController,
        secondaryAction: Function2<*, *, *>,
        extra: Function1<*, *>,
        tertiaryAction: Function1<*, *>,
        finalAction: Function1<*, *>,
    ) : this(1, state, detail, action, target, secondaryAction, extra, tertiaryAction, finalAction)

    /**
     * Kind 0: detail is the fifth parameter here but is still stored in the detail field, so the
     * page branch reads it from there whatever its position.
     */
    constructor(
        state: MenuSource,
        action: Function1<*, *>,
        target: MenuController,
        secondaryAction: Function2<*, *, *>,
        detail: MenuSource,
        extra: Function1<*, *>,
        tertiaryAction: Function1<*, *>,
        finalAction: Function1<*, *>,
    ) : this(0, state, detail, action, target, secondaryAction, extra, tertiaryAction, finalAction)

    /**
     * Kind 2 spreads the account callbacks over fields whose names don't match their roles: the
     * delete callback goes into target and the dismiss callback into secondaryAction. The account
     * branch depends on exactly this mapping.
     */
    constructor(
        state: Modifier,
        detail: UserProfile,
        action: () -> Unit,
        extra: ExtraInfo?,
        tertiaryAction: () -> Unit,
        finalAction: () -> Unit,
        target: () -> Unit,
        secondaryAction: () -> Unit,
    ) : this(2, state, detail, action, target, secondaryAction, extra, tertiaryAction, finalAction)

    /**
     * The fields are typed Any? or Function<*>, so every use needs an unchecked cast. A mismatch
     * is not caught at construction.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(value: Any) {
        // Any kind other than 0 or 1 falls to the account branch, so only the kind 2 constructor
        // should reach it.
        when (kind) {
            0 -> {
                // With kind 0 the argument must be a MenuPage, otherwise this cast throws.
                val page = value as MenuPage
                // The page is chosen by ordinal, so reordering the MenuPage entries changes which
                // content renders. Ordinals above 2 throw.
                when (page.ordinal) {
                    0 -> {
                        // The source is read on each composition. A null result shows the
                        // placeholder, which gets action as its callback.
                        val data = (state as MenuSource).current() as MenuData?
                        if (data == null) {
                            PageContainer { MenuPlaceholder(action as Function1<*, *>) }
                        } else {
                            // MenuListContent takes the fields in a different order from the kind
                            // 0 constructor: target, secondaryAction, detail, then the four
                            // single-argument callbacks.
                            LazyColumn(
                                content = MenuListContent(
                                    data,
                                    target as MenuController,
                                    secondaryAction as Function2<*, *, *>,
                                    detail as MenuSource,
                                    action as Function1<*, *>,
                                    extra as Function1<*, *>,
                                    tertiaryAction as Function1<*, *>,
                                    finalAction as Function1<*, *>,
                                )
                            )
                        }
                    }
                    // This page uses fixed content from MenuSlots and none of the captured values.
                    1 -> PageContainer(content = MenuSlots.secondPage)
                    // The status page receives only the state source.
                    2 -> PageContainer { MenuStatusContent(state as MenuSource) }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                // The arguments follow the kind 1 constructor order exactly.
                MenuSheetContent(
                    state as MenuSource,
                    detail as MenuSource,
                    action as Function1<*, *>,
                    target as MenuController,
                    secondaryAction as Function2<*, *, *>,
                    extra as Function1<*, *>,
                    tertiaryAction as Function1<*, *>,
                    finalAction as Function1<*, *>,
                )
            }
            else -> {
                // With kind 2 the argument must be an AccountState. Only the LoadingState and
                // IdleState cases render; anything else throws.
                val userState = value as AccountState
                when (userState) {
                    is LoadingState -> {
                        // These casts mirror the kind 2 constructor's field mapping. For example,
                        // onDelete is read from target and onDismiss from secondaryAction.
                        val modifier = state as Modifier
                        val user = detail as UserProfile
                        val onPrimary = action as () -> Unit
                        val extraInfo = extra as ExtraInfo?
                        val onSuggest = tertiaryAction as () -> Unit
                        val onSignOut = finalAction as () -> Unit
                        val onDelete = target as () -> Unit
                        val onDismiss = secondaryAction as () -> Unit
                        // Inside this full-size column, the weights 0.3, 0.3 and 0.4 split the
                        // height about 30/30/40 between the header, the button row and the option
                        // list.
                        Column(modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
                            Column(
                                Modifier.padding(top = 72.dp).weight(0.3f),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                Text(user.title, style = MaterialTheme.typography.displaySmall)
                                Text(user.subtitle, style = MaterialTheme.typography.bodyLarge)
                            }
                            Row(
                                Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(bottom = 32.dp).weight(0.3f),
                                horizontalArrangement = Arrangement.SpaceAround,
                            ) {
                                // The primary button's icon and label come from AccountSlots, and
                                // clicking it calls the callback passed as action.
                                ProfileButton(
                                    onClick = onPrimary,
                                    icon = AccountSlots.primaryIcon,
                                    label = AccountSlots.primaryLabel,
                                )
                                // The second profile button is shown only when extra info was
                                // supplied; a null value leaves the row with one button.
                                if (extraInfo != null) {
                                    ProfileButton(
                                        icon = AccountSlots.secondaryIcon,
                                        label = AccountSlots.secondaryLabel,
                                    )
                                }
                            }
                            Column(Modifier.fillMaxWidth().weight(0.4f)) {
                                HorizontalDivider()
                                HorizontalDivider()
                                // The title and description are fixed strings, and clicking calls
                                // the callback stored in tertiaryAction.
                                MenuOption(
                                    title = "Suggest Restaurants",
                                    icon = Icons.Outlined.Home,
                                    description = "Help bring your favorite restaurants to Tablewise",
                                    onClick = onSuggest,
                                )
                                HorizontalDivider()
                                // Sign out calls the callback stored in finalAction.
                                MenuOption(
                                    title = "Sign Out",
                                    icon = Icons.AutoMirrored.Filled.Logout,
                                    onClick = { onSignOut() },
                                )
                                HorizontalDivider()
                                // The same onDelete callback drives both this option and the
                                // dialog's confirm button. The caller tells the two taps apart
                                // through the account state it passes in.
                                MenuOption(
                                    title = "Delete Account",
                                    icon = Icons.Filled.DeleteForever,
                                    onClick = { onDelete() },
                                )
                                // The dialog is composed only while the state is a DeletingState.
                                // This check sits inside the LoadingState branch, so it applies
                                // only to states that match that branch.
                                if (userState is DeletingState) {
                                    val status = userState.status
                                    // While the status is Deleting, taps outside the dialog and
                                    // back presses are ignored. The same flag goes to both buttons
                                    // and the text so they can reflect the work in progress.
                                    val deleting = status == DeletionStatus.Deleting
                                    AlertDialog(
                                        onDismissRequest = { if (!deleting) onDismiss() },
                                        confirmButton = { DeleteConfirmButton(deleting, onDelete) },
                                        dismissButton = { DeleteDismissButton(onDismiss, deleting) },
                                        title = AccountSlots.deleteDialogTitle,
                                        text = { DeleteDialogText(status, deleting) },
                                    )
                                }
                            }
                        }
                    }
                    // The idle state shows the signed-out content from AccountSlots and uses none
                    // of the captured values.
                    IdleState -> PageContainer(content = AccountSlots.signedOutContent)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
