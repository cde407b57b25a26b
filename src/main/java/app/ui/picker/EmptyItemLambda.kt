/*
 * Another name for Material 3's DatePickerState; values pass freely between the two names.
 */
package app.ui.picker

typealias EmptyItemLambda = androidx.compose.material3.DatePickerState
