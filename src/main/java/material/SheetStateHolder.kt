/*
 * Alias for material3 SheetValue: Hidden, Expanded or PartiallyExpanded.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package material

typealias SheetStateHolder = androidx.compose.material3.SheetValue
