/*
 * Validation defaults: lazy clients for the weekday, date and time rules, plus a SlotSelection
 * with all four arguments null.
 */
package app.booking.core;

import tasks.LazyTaskClient;

public abstract class Validators {

    public static final LazyTaskClient weekdayRule = new LazyTaskClient(FieldType.WEEKDAY_RULE);
    public static final LazyTaskClient dateRule = new LazyTaskClient(FieldType.DATE_RULE);
    public static final LazyTaskClient timeRule = new LazyTaskClient(FieldType.TIME_RULE);
    public static final SlotSelection slotRule = new SlotSelection(null, null, null, null);
}
