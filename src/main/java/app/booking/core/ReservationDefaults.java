/*
 * Default reservation fields: lazy task clients for the start and end pickers, an all-null
 * TimeRange, and a null check that rejects a missing field before a value is built from input.
 */
package app.booking.core;

import errors.ValidationException;
import modules.ModuleFactory;
import tasks.LazyTaskClient;

public abstract class ReservationDefaults {

    public static final LazyTaskClient startPicker = new LazyTaskClient(FieldType.START_PICKER);
    public static final LazyTaskClient endPicker = new LazyTaskClient(FieldType.END_PICKER);
    public static final TimeRange emptyState = new TimeRange(null, null, null, null);

    /**
     * Only null is rejected, so requireField(0, "hour") returns normally, while requireField(null,
     * "hour") throws.
     */
    public static final void requireField(Integer value, String fieldName) {
        // The message is assembled through ModuleFactory.concat, with fieldName inserted twice,
        // and the exception carries the code 1.
        if (value == null) {
            throw new ValidationException(ModuleFactory.concat("Can not create a ", fieldName, " from the given input: the field ", fieldName, " is missing"), 1);
        }
    }
}
