/*
 * Buttons and body text of the account deletion dialog. Each takes the deleting flag, so both
 * buttons lock and the texts switch while a deletion runs.
 */
package app.account.dialog

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.account.state.DeletionStatus

@Composable
fun DeleteConfirmButton(deleting: Boolean, onDelete: () -> Unit) {
    TextButton(onClick = onDelete, enabled = !deleting) {
        Text(if (deleting) "Deleting..." else "Delete")
    }
}

@Composable
fun DeleteDismissButton(onDismiss: () -> Unit, deleting: Boolean) {
    TextButton(onClick = onDismiss, enabled = !deleting) {
        Text("Cancel")
    }
}

@Composable
fun DeleteDialogText(status: DeletionStatus, deleting: Boolean) {
    Text(
        when {
            deleting -> "Deleting your account..."
            // Deleting is checked first, so a running deletion hides an earlier Failed status.
            status == DeletionStatus.Failed -> "Unable to delete your account. Please try again."
            else -> "Your account and your reservations will be deleted. This cannot be undone."
        }
    )
}
