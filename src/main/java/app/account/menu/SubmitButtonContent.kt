/*
 * Supplies the fixed "Submit Reservation" text as a button's RowScope content.
 */
package app.account.menu

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val SubmitButtonContent: @Composable RowScope.() -> Unit = {
    Text("Submit Reservation")
}
