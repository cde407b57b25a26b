/*
 * Checks the project's hand-written serializers against backend-shaped JSON using a Json that
 * ignores unknown keys. Three areas are covered: keys that must be present even when their value
 * is null, the wire spelling of enums, and an entity whose id travels under an empty key. Each
 * case pairs a successful encode or decode with the near-miss that throws MissingFieldException.
 */
package run.letseat.app.android

import app.employee.Reservation
import app.employee.ReservationNotification
import app.employee.ReservationState
import app.employee.ReservationTable
import app.meal.RestaurantMeal
import app.meal.RestaurantMealId
import app.reservation.InviteReservationGuestRequest
import app.reservation.ReservationGuestSubtotal
import app.reservation.ReservationMealRequest
import app.reservation.UpdateReservationStateRequest
import app.restaurant.catalog.MealType
import app.restaurant.catalog.RestaurantCatalogResponse
import app.restaurant.catalog.RestaurantDayHourDetail
import app.restaurant.catalog.RestaurantDayOfWeek
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import users.UserId

/** The hand-written serializers' rules against the JSON names the backend uses (the app's Json settings). */
class SerializersTest {
    /**
     * Unknown keys are skipped, but missing required keys still throw.
     */
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * This fixture has no state key and only one closing brace, which the replace calls below rely
     * on.
     */
    private val reservation = """{"id":"res-1","time":null,"createdAt":"2030-05-01T12:00:00Z","restaurantId":"r1","fixedPartySize":false,""" +
        """"partySize":4,"userId":"u4","name":null,"accelerated":false,"kind":"dinein"}"""
    private val meal = """{"id":"m2","restaurantId":"r1","name":"Caesar Salad","description":"","price":900,"image":[],"createdAt":null,"hasCustomizations":false,"group":[]}"""

    @Test fun requiredKeysAndNulls() {
        val decoded = json.decodeFromString<Reservation>(reservation)
        // A missing state decodes to Unknown rather than failing.
        assertEquals(ReservationState.Unknown, decoded.state)
        assertNull(decoded.name)
        // name has no default: the key must be present even though its value may be null, so
        // removing it throws.
        assertThrows(MissingFieldException::class.java) { json.decodeFromString<Reservation>(reservation.replace(""""name":null,""", "")) }
        // cuisineDetails follows the same rule: a null value is accepted, but a missing key is
        // not.
        assertNull(json.decodeFromString<RestaurantCatalogResponse>("""{"cuisineDetails":null,"sections":[]}""").cuisineDetails)
        assertThrows(MissingFieldException::class.java) { json.decodeFromString<RestaurantCatalogResponse>("""{"sections":[]}""") }
        assertThrows(MissingFieldException::class.java) {
            // This subtotal JSON lacks a key the serializer requires, so decoding throws.
            json.decodeFromString<ReservationGuestSubtotal>("""{"itemCount":1,"subtotal":900,"orderId":"ord-1","customerName":"Frank"}""")
        }
        // A null name is written out explicitly when encoding, and decoding requires it.
        assertEquals("""{"userId":"u2","name":null}""", json.encodeToString(InviteReservationGuestRequest(UserId("u2"), null)))
        assertThrows(MissingFieldException::class.java) { json.decodeFromString<InviteReservationGuestRequest>("""{"userId":"u2"}""") }
    }

    @Test fun enumWireValues() {
        // Enum values are written in lowercase, e.g. Cancelled becomes "cancelled".
        assertEquals("""{"state":"cancelled"}""", json.encodeToString(UpdateReservationStateRequest(ReservationState.Cancelled)))
        // Appends ,"state":"submitted" before the single closing brace, which decodes to
        // Submitted.
        assertEquals(ReservationState.Submitted, json.decodeFromString<Reservation>(reservation.replace("}", ""","state":"submitted"}""")).state)
        // The sample shows the two enums use different spellings: state is lowercase "active",
        // while preferredTableLocation keeps "Bar". assignedTableId does not appear in the output
        // at all.
        val sample = json.encodeToJsonElement(Reservation.sample).jsonObject
        assertEquals(JsonPrimitive("active"), sample["state"])
        assertEquals(JsonPrimitive("Bar"), sample["preferredTableLocation"])
        assertFalse("assignedTableId" in sample)
        // The meal fixture has no type, so it decodes to Unknown; adding "salad" gives Salad.
        assertEquals(MealType.Unknown, json.decodeFromString<RestaurantMeal>(meal).type)
        assertEquals(MealType.Salad, json.decodeFromString<RestaurantMeal>(meal.replace("}", ""","type":"salad"}""")).type)
        // dayOfWeek arrives as a digit in a string, and "0" decodes to Sunday.
        assertEquals(RestaurantDayOfWeek.Sunday, json.decodeFromString<RestaurantDayHourDetail>(
            """{"dayOfWeek":"0","start":"2030-06-02T16:00:00Z","end":"2030-06-03T01:00:00Z","closed":false}""").dayOfWeek)
        // All six request fields are written, including the null comments and the lowercase meal
        // type.
        assertEquals("""{"restaurantMealId":"m3","quantity":1,"comments":null,"bringImmediately":false,"mealType":"dessert","customizations":[]}""",
            json.encodeToString(ReservationMealRequest(RestaurantMealId("m3"), 1, null, false, MealType.Dessert, emptyList())))
    }

    @Test fun emptyKeysCarryTheIds() {
        // The sample table's id is encoded as the string "1" under the empty key.
        assertEquals(JsonPrimitive("1"), json.encodeToJsonElement(ReservationTable.sample).jsonObject[""])
        val notification = """{"":"n-1","restaurantId":"r1","reservationId":"res-1","message":"m","briefMessage":"b","type":"state",""" +
            """"comment":null,"orderId":null,"mealIds":[],"reservationMealIds":[]}"""
        assertEquals("n-1", json.decodeFromString<ReservationNotification>(notification).id)
        // Renaming the key to "id" makes decoding fail, so the id is accepted only under the empty
        // key.
        assertThrows(MissingFieldException::class.java) { json.decodeFromString<ReservationNotification>(notification.replace("\"\":", "\"id\":")) }
    }
}
