/*
 * Reads a scaffold's sheet state and expands it; expanding suspends, so it needs a coroutine.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package U

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SheetState


val BottomSheetScaffoldState.a: SheetState get() = bottomSheetState

suspend fun SheetState.b() = expand()
