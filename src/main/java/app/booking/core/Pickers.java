/*
 * Static hour, minute and second NumericFields, built together in one static initialiser. Each
 * reads through its own FieldAccessor and is given the arguments 0, 59 (18 for the hour) and 0.
 */
package app.booking.core;

import format.structure.FieldAccessor;
import format.structure.NumericField;

public abstract class Pickers {

    public static final NumericField hourField;
    public static final NumericField minuteField;
    public static final NumericField secondField;

    static {
        // all three fields share one Formats instance
        Formats formats = new Formats();
        // Every field is built with the same trailing argument 8, so they differ only in accessor
        // and upper argument.
        hourField = new NumericField(new FieldAccessor(HourFormat.INSTANCE), 0, 18, 0, formats, 8);
        minuteField = new NumericField(new FieldAccessor(MinuteFormat.INSTANCE), 0, 59, 0, formats, 8);
        secondField = new NumericField(new FieldAccessor(SecondFormat.INSTANCE), 0, 59, 0, formats, 8);
    }
}
