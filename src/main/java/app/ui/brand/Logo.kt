package app.ui.brand

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RestaurantMenu
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter

/** The app's logo. */
@Composable
fun logoPainter(): Painter = rememberVectorPainter(Icons.Filled.RestaurantMenu)
