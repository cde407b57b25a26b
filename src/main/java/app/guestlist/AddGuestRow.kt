/*
 * One text row whose tap runs the given callback.
 */
package app.guestlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The party list's last row: opens the add-guest form. */
@Composable
fun AddGuestRow(onClick: () -> Unit) {
    // fillMaxSize and then wrapContentHeight keep the whole area clickable while centring the text
    // vertically within it.
    Text("Add Guest", Modifier.fillMaxSize().clickable(onClick = onClick).wrapContentHeight())
}
