/*
 * Slot defaults: a lazy day-picker client, and a SlotState seeded with an all-null TimeRange and
 * an empty Schedule.
 */
package app.booking.core;

import tasks.LazyTaskClient;

public abstract class SlotDefaults {

    public static final LazyTaskClient dayPicker = new LazyTaskClient(FieldType.DAY_PICKER);
    public static final SlotState slotState = new SlotState(new TimeRange(null, null, null, null), new Schedule());
}
