/*
 * Turns a control's new value into a copy of state passed to onUpdate: kind 0 sets persons from a
 * Boolean, kind 1 truncates a Float into quantity (2.7 becomes 2), and others copy option.date
 * into both selectedTime and date.
 */
package app.ui.booking

import app.restaurant.catalog.ReservationAvailabilityOption
import app.sync2.BookingState
import kotlin.jvm.functions.Function1

class OptionChangeHandler(val kind: Int, val onUpdate: (BookingState) -> Unit, val state: BookingState) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> { val isOn = p1 as Boolean
                onUpdate(state.copy(persons = isOn))
            }
            1 -> { val steps = p1 as Float
                onUpdate(state.copy(quantity = steps.toInt()))
            }
            else -> { val option = p1 as ReservationAvailabilityOption
                onUpdate(state.copy(selectedTime = option.date, date = option.date))
            }
        }
    }
}
