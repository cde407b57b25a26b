/*
 * Alias for material3 BottomSheetScaffoldState, used under the experimental-API opt-in.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package material

typealias SheetScaffoldState = androidx.compose.material3.BottomSheetScaffoldState
