/*
 * Converts EmployeeReservationSummary to and from a structure of three required elements:
 * notifications, reservation and table, at indices 0 to 2. deserialize accepts the elements in
 * whatever order the decoder reports them. It records each seen index as a bit and leaves the
 * check for absent elements to the summary's internal constructor. serialize writes all three in
 * index order every time, because none has a default. The file suppressions let it reference
 * library declarations that are not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.employee

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object EmployeeReservationSummarySerializer : GeneratedSerializer<EmployeeReservationSummary> {
    /**
     * The false flag marks each element as required, so a decoded payload must contain all three.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("run.letseat.app.service.net.work.EmployeeReservationSummary", this, 3).apply {
        addElement("notifications", false)
        addElement("reservation", false)
        addElement("table", false)
    }

    override fun deserialize(decoder: Decoder): EmployeeReservationSummary {
        val serialDesc = descriptor
        // Begin decoding
        val compositeDecoder: kotlinx.serialization.encoding.CompositeDecoder = decoder.beginStructure(serialDesc)

        // Decode each field inside a loop
        var loop = true
        // Bit i is set once element i has been read. Only 0x7 lets the constructor succeed.
        var bitField0 = 0

        var newValue0: kotlin.collections.List<app.employee.ReservationNotification>? = null
        var newValue1: app.employee.Reservation? = null
        var newValue2: app.employee.ReservationTable? = null
        while (loop) {
            // decodeElementIndex returns -1 when the structure has no more elements, which ends
            // the loop. Any index outside 0 to 2 throws UnknownFieldException.
            when (val elementIndex = compositeDecoder.decodeElementIndex(serialDesc)) {
                -1 -> loop = false
                0 -> {
                    // The cast is needed because the companion array is typed KSerializer<*>?. The
                    // current value is passed as the previous value in case the element appears
                    // more than once.
                    newValue0 = compositeDecoder.decodeSerializableElement(serialDesc, 0, EmployeeReservationSummary.serializers[0] as KSerializer<List<ReservationNotification>>, newValue0)
                    bitField0 = bitField0 or 0x00000001
                }
                1 -> {
                    newValue1 = compositeDecoder.decodeSerializableElement(serialDesc, 1, ReservationSerializer, newValue1)
                    bitField0 = bitField0 or 0x00000002
                }
                2 -> {
                    newValue2 = compositeDecoder.decodeSerializableElement(serialDesc, 2, ReservationTableSerializer, newValue2)
                    bitField0 = bitField0 or 0x00000004
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }

        // endStructure has to be called after the loop and before the summary is built, so the
        // decoder can finish reading the structure.
        compositeDecoder.endStructure(serialDesc)

        return EmployeeReservationSummary(
            bitMask0 = bitField0,
            notifications_ = newValue0,
            reservation_ = newValue1,
            table_ = newValue2
        )
    }

    override fun serialize(encoder: Encoder, value: EmployeeReservationSummary) {
        val serialDesc = descriptor
        // Begin encoding
        val compositeEncoder: kotlinx.serialization.encoding.CompositeEncoder = encoder.beginStructure(serialDesc)

        // Encode fields
        compositeEncoder.encodeSerializableElement(serialDesc, 0, EmployeeReservationSummary.serializers[0] as KSerializer<List<ReservationNotification>>, value.notifications)
        compositeEncoder.encodeSerializableElement(serialDesc, 1, ReservationSerializer, value.reservation)
        compositeEncoder.encodeSerializableElement(serialDesc, 2, ReservationTableSerializer, value.table)

        // End encoding
        compositeEncoder.endStructure(serialDesc)
    }

    /**
     * The order must match the descriptor indices. The !! relies on slot 0 of the companion array
     * being non-null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(EmployeeReservationSummary.serializers[0]!!, ReservationSerializer, ReservationTableSerializer)
}
