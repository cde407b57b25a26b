/*
 * Holds one FieldAccessor over DateFormat.INSTANCE, which the picker fields share.
 */
package app.booking.core;

import format.structure.FieldAccessor;

public final class Formats {

    public final FieldAccessor formatter = new FieldAccessor(DateFormat.INSTANCE);
}
