/*
 * Both composables fill all the space their parent gives. CenterBox places caller content by a
 * vertical bias, and LoadingIndicator shows a spinner at the centre.
 */
package app.ui.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier

/** Fills the space and places the content centred, moved down by [verticalBias] (-1 top, 1 bottom). */
@Composable
fun CenterBox(verticalBias: Float = 0f, content: @Composable BoxScope.() -> Unit) {
    // BiasAlignment(0f, verticalBias) keeps content centred horizontally. For example,
    // verticalBias 0.5 puts the content halfway between the centre and the bottom edge.
    Box(Modifier.fillMaxSize(), contentAlignment = BiasAlignment(0f, verticalBias), content = content)
}

/**
 * This gives the same layout as CenterBox with bias 0, filled with a CircularProgressIndicator.
 */
@Composable
fun LoadingIndicator() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
