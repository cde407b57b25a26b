/*
 * Alias for material3 SheetState; the opt-in covers its experimental API.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package material


typealias SheetController = androidx.compose.material3.SheetState
