/*
 * Provides the pieces of a bottom sheet for meals: a small handle pill, a card whose top corners
 * are rounded, and thin wrappers that pass an Async state to AsyncContent. MealSheet reports its
 * own measured height to the caller in dp. It forwards kind, member, subtotal and the confirm
 * callback to MealSheetBody.
 */
package app.account.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.resource.Async
import app.ui.AsyncContent

const val SheetHandleHeightDp = 88f

@Composable
fun BoxScope.SheetHandle() {
    // A 32 by 4 dp pill pinned to the top centre of the enclosing Box; the circle clip rounds the
    // rectangular background into a capsule.
    Box(
        modifier = Modifier
            .padding(top = 8.dp, bottom = 4.dp)
            .height(4.dp)
            .width(32.dp)
            .clip(CircleShape)
            .background(MaterialTheme.colorScheme.onSurfaceVariant, RectangleShape)
            .align(Alignment.TopCenter),
    )
}

@Composable
fun TitleBar(state: Async) {
    AsyncContent(state) { }
}

@Composable
fun MealSheet(
    onSheetHandleHeightChange: (Dp) -> Unit,
    currentMember: Async,
    subtotal: Async,
    kind: MealSheetKind = MealSheetKind.Add,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit = {},
) {
    val density = LocalDensity.current
    // Only the top corners are rounded; the sheet is attached to the bottom edge.
    val shape = MaterialTheme.shapes.medium.copy(
        bottomEnd = ZeroCornerSize,
        bottomStart = ZeroCornerSize,
    )
    // Remembered per density and callback, so the same lambda is reused across recompositions. The
    // pixel height is converted with the current density: a 264 px card at density 2.0 is reported
    // as 132 dp.
    val onSizeChanged = remember(density, onSheetHandleHeightChange) {
        { size: IntSize -> onSheetHandleHeightChange(with(density) { size.height.toDp() }) }
    }
    Card(
        onClick = onDismiss,
        modifier = Modifier.onSizeChanged(onSizeChanged),
        shape = shape,
    ) {
        MealSheetBody(kind, currentMember, subtotal, onConfirm)
    }
}

@Composable
fun Header(state: Async) {
    AsyncContent(state) { }
}

@Composable
fun StoreContent(state: Async) {
    AsyncContent(state) { }
}
