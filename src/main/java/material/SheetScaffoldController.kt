@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package material

import androidx.compose.material3.BottomSheetScaffoldState

/** The scaffold's sheet: show() opens it, dismiss() lowers it to its peek height. */
val BottomSheetScaffoldState.sheetController: SheetController get() = bottomSheetState

suspend fun SheetController.dismiss() = partialExpand()
