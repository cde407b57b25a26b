/*
 * Hands every serializer call to ReservationId's generated serializer, under a named object.
 */
package app.employee

import kotlinx.serialization.KSerializer

object ReservationIdSerializer : KSerializer<ReservationId> by ReservationId.serializer()
