/*
 * Mutable booking state made of a date, year, month, day of month, hour and a Selection. Fields
 * are boxed Integers, so a value can be left unset as null.
 */
package app.booking.core;

import selection.Selection;

public interface BookingState {
    DateTime getDate();

    Integer getDayOfMonth();

    Integer getHour();

    Integer getMonth();

    Selection getSelection();

    Integer getYear();

    void setDate(DateTime dateTime);

    void setDayOfMonth(Integer value);

    void setHour(Integer value);

    void setMonth(Integer value);

    void setSelection(Selection selection);

    void setYear(Integer value);
}
