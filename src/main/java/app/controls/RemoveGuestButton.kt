package app.controls

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** Removes a guest from the party. */
@Composable
fun RemoveGuestButton(onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text("Remove") }
}
