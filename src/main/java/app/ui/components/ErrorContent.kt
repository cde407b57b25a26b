/*
 * Shows a fixed heading, then the error's message when there is one, then a Retry button that
 * calls onRetry. A null error or a null message leaves only the heading and the button.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A failed load: its message and a retry button. */
@Composable
fun ErrorContent(error: Throwable?, onRetry: () -> Unit) {
    // The children sit 8dp apart, centred across the full width.
    Column(
        Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("Something went wrong")
        error?.message?.let { Text(it) }
        Button(onClick = onRetry) { Text("Retry") }
    }
}
