@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.employee

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Converts EmployeeSummary to and from a structure of two required elements: totalNotifications as
 * a primitive int and reservations as a list. deserialize reads the elements in any order, tracks
 * which ones were seen in a bitmask and builds through the internal constructor, which throws if
 * either is missing. The decoded total is kept as sent and is not recomputed from the list.
 * serialize always writes both.
 */
public object EmployeeSummarySerializer : GeneratedSerializer<EmployeeSummary> {
    /**
     * Both elements are flagged as required, so neither may be left out of a payload.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("run.letseat.app.service.net.work.EmployeeSummary", this, 2).apply {
        addElement("totalNotifications", false)
        addElement("reservations", false)
    }

    override fun deserialize(decoder: Decoder): EmployeeSummary {
        val serialDesc = descriptor
        // Begin decoding
        val compositeDecoder: kotlinx.serialization.encoding.CompositeDecoder = decoder.beginStructure(serialDesc)

        // Decode each field inside a loop
        var loop = true
        // Bit 0 means totalNotifications was read and bit 1 means reservations was read. The
        // constructor needs 0x3.
        var bitField0 = 0

        // Starts at 0 because an Int cannot be null. The bit in bitField0, not this value, records
        // whether the element was present.
        var newValue0: kotlin.Int = 0
        var newValue1: kotlin.collections.List<app.employee.EmployeeReservationSummary>? = null
        while (loop) {
            when (val elementIndex = compositeDecoder.decodeElementIndex(serialDesc)) {
                -1 -> loop = false
                0 -> {
                    // Primitive elements are read without a previous value. A repeated key simply
                    // overwrites the total.
                    newValue0 = compositeDecoder.decodeIntElement(serialDesc, 0)
                    bitField0 = bitField0 or 0x00000001
                }
                1 -> {
                    // Item values come from the companion list serializer. The current list is
                    // passed as the previous value.
                    newValue1 = compositeDecoder.decodeSerializableElement(serialDesc, 1, EmployeeSummary.serializers[1] as KSerializer<List<EmployeeReservationSummary>>, newValue1)
                    bitField0 = bitField0 or 0x00000002
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }

        // Closes the structure before the summary is built.
        compositeDecoder.endStructure(serialDesc)

        // A payload whose total differs from the sum of notifications is accepted unchanged,
        // because this path never calls the counting constructor.
        return EmployeeSummary(
            bitMask0 = bitField0,
            totalNotifications_ = newValue0,
            reservations_ = newValue1
        )
    }

    override fun serialize(encoder: Encoder, value: EmployeeSummary) {
        val serialDesc = descriptor
        // Begin encoding
        val compositeEncoder: kotlinx.serialization.encoding.CompositeEncoder = encoder.beginStructure(serialDesc)

        // Encode fields
        compositeEncoder.encodeIntElement(serialDesc, 0, value.totalNotifications)
        // Writes the list through the same companion serializer that deserialize reads it with.
        compositeEncoder.encodeSerializableElement(serialDesc, 1, EmployeeSummary.serializers[1] as KSerializer<List<EmployeeReservationSummary>>, value.reservations)

        // End encoding
        compositeEncoder.endStructure(serialDesc)
    }

    /**
     * The order matches the descriptor: the Int serializer at 0 and the list serializer at 1,
     * which the !! requires to be non-null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer(), EmployeeSummary.serializers[1]!!)
}
