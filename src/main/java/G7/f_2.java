/*
 * Forwards to kotlinx.serialization's internal enum serializer factories, so Java code can build
 * enum serializers with static calls.
 */
package G7;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/* R8's merged holder of kotlinx-serialization's enum-serializer factories (kotlinx.serialization.internal.EnumsKt). */
public final class f_2 {
    private f_2() {
    }

    /**
     * The serial names and per-entry annotations line up by index with the enum constants in
     * values.
     */
    public static <T extends Enum<T>> KSerializer<T> r0(String serialName, T[] values, String[] names, Annotation[][] entryAnnotations) {
        return EnumsKt.createMarkedEnumSerializer(serialName, values, names, entryAnnotations);
    }

    /**
     * Each constant's own name serves as its serial name.
     */
    public static <T extends Enum<T>> KSerializer<T> u0(String serialName, T[] values) {
        return EnumsKt.createSimpleEnumSerializer(serialName, values);
    }
}
