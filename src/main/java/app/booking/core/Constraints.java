/*
 * Static field specifications for booking input. The day entry is a RangeField, and the hour,
 * minute and month entries are NumericFields, each reading through a FieldAccessor over its own
 * range spec.
 */
package app.booking.core;

import format.structure.FieldAccessor;
import format.structure.NumericField;
import format.structure.RangeField;

public abstract class Constraints {

    public static final RangeField dayRange = new RangeField(new FieldAccessor(DayRangeSpec.INSTANCE), null, 14);
    /**
     * Only the second and third arguments differ between these three fields: 1–12, 1–31 and 1–7.
     */
    public static final NumericField hourLimit = new NumericField(new FieldAccessor(HourRangeSpec.INSTANCE), 1, 12, null, null, 56);
    public static final NumericField minuteLimit = new NumericField(new FieldAccessor(MinuteRangeSpec.INSTANCE), 1, 31, null, null, 56);
    public static final NumericField monthLimit = new NumericField(new FieldAccessor(MonthRangeSpec.INSTANCE), 1, 7, null, null, 56);
}
