/*
 * Time defaults: a lazy time-picker client and a fresh Schedule.
 */
package app.booking.core;

import tasks.LazyTaskClient;

public abstract class TimeDefaults {

    public static final LazyTaskClient timePicker = new LazyTaskClient(FieldType.TIME_PICKER);
    public static final Schedule timeState = new Schedule();
}
