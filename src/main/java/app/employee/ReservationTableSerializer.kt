/*
 * Hands every serializer call to ReservationTable's generated serializer, under a named object.
 */
package app.employee

import kotlinx.serialization.KSerializer

object ReservationTableSerializer : KSerializer<ReservationTable> by ReservationTable.serializer()
