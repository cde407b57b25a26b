package booking

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composer
import app.sync2.BookingState

/** The create-reservation form's day picker, as its restart lambda (app.init.ContentLambda) calls it. */
@OptIn(ExperimentalMaterial3Api::class)
fun DateSection(state: BookingState, dateState: DatePickerState, composer: Composer, changed: Int) =
    Y.call(composer) { DatePicker(dateState) }
