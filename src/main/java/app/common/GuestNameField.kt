package app.common

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The add-guest form's name field: an offline guest's name or a user's @username. */
@Composable
fun GuestNameField(name: String, onNameChange: (String) -> Unit, enabled: Boolean) {
    OutlinedTextField(value = name, onValueChange = onNameChange, enabled = enabled, label = { Text("Name") }, singleLine = true)
}
