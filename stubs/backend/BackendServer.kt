/*
 * Stand-in for the app's REST backend (the API under https://www.foodapp.example/api/ that its Ktorfit services
 * call). It is a stand-in, not the real service: a small in-memory HTTP server on 127.0.0.1 for tests and the
 * start command, seeded from backend/seed.json on the class path, storing what the app sends and reading it back.
 * Callers are identified by the unsigned JWT in "Authorization: Bearer <token>" (payload "sub" = firebaseUserId).
 */
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import java.util.Base64
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

class HttpError(val code: Int, message: String) : Exception(message)

private object Omit

private fun fail(code: Int, message: String): Nothing = throw HttpError(code, message)
private fun bad(message: String): Nothing = fail(400, message)

private fun j(v: Any?): JsonElement = when (v) {
    null -> JsonNull
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Instant -> JsonPrimitive(v.toString())
    is Map<*, *> -> JsonObject(v.entries.associate { it.key.toString() to j(it.value) })
    is Iterable<*> -> JsonArray(v.map(::j))
    else -> error("not JSON: $v")
}

private fun obj(vararg p: Pair<String, Any?>) = JsonObject(p.filter { it.second !== Omit }.associate { it.first to j(it.second) })

private fun JsonObject.sn(k: String): String? = when (val v = this[k]) {
    null, JsonNull -> null
    is JsonPrimitive -> if (v.isString) v.content else bad("$k must be a string")
    else -> bad("$k must be a string")
}
private fun JsonObject.s(k: String): String = sn(k) ?: bad("$k is required")
private fun JsonObject.i(k: String): Int = (this[k] as? JsonPrimitive)?.takeIf { !it.isString }?.intOrNull ?: bad("$k must be an integer")
private fun JsonObject.b(k: String): Boolean = (this[k] as? JsonPrimitive)?.takeIf { !it.isString }?.booleanOrNull ?: bad("$k must be a boolean")
private fun JsonObject.t(k: String): Instant? = sn(k)?.let { runCatching { Instant.parse(it) }.getOrElse { bad("$k must be an ISO-8601 instant") } }
private fun JsonObject.list(k: String): List<JsonElement> = (this[k] ?: JsonArray(emptyList())) as? JsonArray ?: bad("$k must be an array")
private fun JsonObject.objs(k: String): List<JsonObject> = list(k).map { it as? JsonObject ?: bad("$k must hold objects") }
private fun JsonObject.d(k: String): Double = (this[k] as JsonPrimitive).doubleOrNull!!

private class User(
    val id: String, var name: String?, var username: String, var email: String, var image: String?,
    var phoneNumber: String?, val authUid: String, val referralCode: String,
) {
    var referredBy: String? = null
    var onboarding: JsonObject? = null
    val display get() = name ?: username
}

private class Reservation(
    val id: String, var time: Instant?, val createdAt: Instant, var state: String, val restaurantId: String,
    var fixedPartySize: Boolean, var partySize: Int, val userId: String, var tableLocation: String?, var name: String?,
    var accelerated: Boolean, var managingEmployeeId: String?, var comment: String?, var kind: String, var assignedTableId: String?,
)

private class Member(val reservationId: String, val userId: String, var accepted: Instant?)
private class Order(val id: String, val reservationId: String, val userId: String, val customerName: String?)
private class Meal(val id: String, val orderId: String, var request: JsonObject)
private class Employee(val restaurantId: String, val userId: String, val joinDate: Instant?, var clockedIn: Boolean)

private val STATES = listOf("draft", "submitted", "active", "cancelled", "completed")
/** The reservation list's type and accepted values as the client sends them: the enum constants' names. */
private val LIST_TYPES = STATES.associateBy { it.replaceFirstChar(Char::uppercaseChar) }
private val LIST_ACCEPTED = listOf("Accepted", "Pending", "All")
private val MEAL_TYPES = setOf("appetizer", "entree", "dessert", "drink", "side", "soup", "salad", "Unknown")
private val RESTAURANT_KEYS = listOf(
    "id", "name", "address", "phone", "website", "rating", "images", "cuisine", "acceptingOrders", "timezone",
    "coordinates", "priceScale", "carryoutStatus", "dineInStatus",
)
private const val PAGE = 20

class BackendServer private constructor(private val server: HttpServer, private val executor: ExecutorService) {
    val url: String get() = "http://127.0.0.1:${server.address.port}/api/"

    fun stop() {
        server.stop(0)
        executor.shutdownNow()
    }

    private val restaurants = LinkedHashMap<String, JsonObject>()
    private val users = LinkedHashMap<String, User>()
    private val reservations = LinkedHashMap<String, Reservation>()
    private val members = mutableListOf<Member>()
    private val orders = LinkedHashMap<String, Order>()
    private val meals = LinkedHashMap<String, Meal>()
    private val employees = mutableListOf<Employee>()
    private val notifications = mutableListOf<JsonObject>()
    /** The restaurant suggestions received (userId, placeIds, at). */
    val suggestions = mutableListOf<JsonObject>()
    private val revoked = mutableSetOf<String>()
    private var cuisines = listOf<JsonObject>()
    private var cities = listOf<JsonObject>()
    private var next = 100

    private fun newId(prefix: String) = "$prefix-${++next}"

    private fun seed() {
        val seed = Json.parseToJsonElement(BackendServer::class.java.getResource("/backend/seed.json")!!.readText()).jsonObject
        cuisines = seed.objs("cuisines")
        cities = seed.objs("cities")
        seed.objs("restaurants").forEach { restaurants[it.s("id")] = it }
        seed.objs("users").forEach {
            users[it.s("id")] = User(it.s("id"), it.sn("name"), it.s("username"), it.s("email"), it.sn("image"),
                it.sn("phoneNumber"), it.s("firebaseUserId"), it.s("referralCode"))
        }
        seed.objs("employees").forEach { employees += Employee(it.s("restaurantId"), it.s("userId"), it.t("joinDate"), it.b("clockedIn")) }
        seed.objs("reservations").forEach { r ->
            val res = Reservation(r.s("id"), r.t("time"), r.t("createdAt")!!, r.s("state"), r.s("restaurantId"), r.b("fixedPartySize"),
                r.i("partySize"), r.s("userId"), r.sn("preferredTableLocation"), r.sn("name"), r.b("accelerated"),
                r.sn("managingEmployeeId"), r.sn("comment"), r.s("kind"), r.sn("assignedTableId"))
            reservations[res.id] = res
            r.objs("members").forEach { members += Member(res.id, it.s("userId"), it.t("accepted")) }
            r.objs("orders").forEach { o ->
                orders[o.s("id")] = Order(o.s("id"), res.id, o.s("userId"), o.sn("customerName"))
                o.objs("meals").forEach { meals[it.s("id")] = Meal(it.s("id"), o.s("id"), mealRequest(res.restaurantId, it)) }
            }
        }
    }

    // ---- requests -------------------------------------------------------------------------------------------

    private inner class Call(ex: HttpExchange) {
        val method: String = ex.requestMethod.uppercase()
        val path: List<String> = ex.requestURI.rawPath.removePrefix("/api/").trimEnd('/').let { p ->
            if (p.isEmpty()) emptyList() else p.split("/").map { URLDecoder.decode(it, Charsets.UTF_8) }
        }
        val query: Map<String, String> = (ex.requestURI.rawQuery ?: "").split("&").filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore("="), Charsets.UTF_8) to URLDecoder.decode(it.substringAfter("=", ""), Charsets.UTF_8)
        }
        val text = ex.requestBody.readBytes().decodeToString()
        val token = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer")?.trim()?.takeIf { it.isNotEmpty() }
        val user: User by lazy { userFor(token) }

        fun body(): JsonObject = if (text.isBlank()) JsonObject(emptyMap())
        else runCatching { Json.parseToJsonElement(text) }.getOrNull() as? JsonObject ?: bad("body must be a JSON object")
    }

    private fun claims(token: String?): JsonObject? = runCatching {
        Json.parseToJsonElement(Base64.getUrlDecoder().decode(token!!.split(".")[1]).decodeToString()).jsonObject
    }.getOrNull()

    private fun userFor(token: String?): User {
        if (token == null) fail(401, "missing bearer token")
        if (token in revoked) fail(401, "token was signed out")
        val sub = runCatching { claims(token)?.sn("sub") }.getOrNull() ?: fail(401, "undecodable token")
        return users.values.find { it.authUid == sub } ?: fail(401, "no account for this sign-in; complete sign-in first")
    }

    private fun handle(ex: HttpExchange) {
        val (code, body) = try {
            synchronized(this) { 200 to route(Call(ex)) }
        } catch (e: HttpError) {
            e.code to obj("error" to e.message)
        } catch (e: Exception) {
            500 to obj("error" to e.toString())
        }
        val bytes = body.toString().toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun route(c: Call): JsonElement {
        val p = c.path
        fun on(methods: String, pattern: String): Boolean {
            val ps = pattern.split("/")
            return c.method in methods.split(",") && ps.size == p.size && ps.indices.all { ps[it] == "*" || ps[it] == p[it] }
        }
        return when {
            on("GET", "restaurants/catalog") -> catalog(c.query["query"] ?: "", c.query["location"]?.let(::latLng), c.query["cuisine"])
            on("GET", "discover/v2/meals") -> discover(c.query["query"], c.query["location"]?.let(::latLng))
            on("GET", "restaurant/*") -> restaurantJson(restaurant(p[1]))
            on("GET", "restaurant/*/menu") -> menuPage(p[1], c.query["offset"])
            on("GET", "restaurant/*/meals/*") -> mealJson(p[1], menuMeal(restaurant(p[1]), p[3]) ?: fail(404, "no meal ${p[3]}"), true)
            on("GET", "restaurant/*/availability") -> availability(restaurant(p[1]), c.query["date"])
            on("GET", "locations/geocode") -> geocode(latLng(c.query["coordinates"] ?: bad("coordinates is required")))
            on("GET", "user/search") -> searchUsers(c.user, c.query["query"], c.query["after"])
            on("POST", "user/referral") -> referral(c.user, c.body())
            on("POST", "suggest-restaurant") -> suggest(c.user, c.body())
            on("POST", "auth/complete") -> completeAuth(c)
            on("GET", "auth/self") -> selfJson(c.user)
            on("GET", "auth/preferences") -> c.user.onboarding ?: onboardingJson(c.user.name ?: claims(c.token)?.get("name")?.let { (it as? JsonPrimitive)?.contentOrNull }, emptyList(), emptyList(), null)
            on("POST", "auth/preferences") -> onboarding(c.user, c.body())
            on("POST", "auth/sign-out") -> { c.user; revoked += c.token!!; obj() }
            on("POST,DELETE", "auth/delete") -> { deleteUser(c.user); revoked += c.token!!; obj() }
            on("GET", "reservations") -> listReservations(c.user, c.query)
            on("GET", "reservations/*") -> withStatus(visible(c.user, p[1]), c.user.id)
            on("PUT", "reservations/*") -> updateReservation(c.user, p[1], c.body())
            on("GET", "reservations/*/members") -> visible(c.user, p[1]).let { r -> j(orders.values.filter { it.reservationId == r.id }.map(::guestJson)) }
            on("DELETE", "reservations/*/members") -> removeMember(c.user, p[1], c.query["userId"], c.query["memberName"])
            on("POST", "reservations/*/invites") -> invite(c.user, p[1], c.body())
            on("GET", "reservations/*/subtotal") -> subtotal(visible(c.user, p[1]))
            on("GET", "reservations/*/orders") -> mealSelections(c.user, visible(c.user, p[1]), c.query["filter"])
            on("POST", "reservations/*/meals/*") -> putMeal(c.user, p[1], p[3], null, c.body())
            on("PUT", "reservations/*/meals/*/*") -> putMeal(c.user, p[1], p[3], p[4], c.body())
            on("DELETE", "reservations/*/meals/*/*") -> { editableOrder(c.user, p[1], p[3]); meals.remove(mealIn(p[3], p[4]).id); obj() }
            on("POST", "restaurants/*/reservations/create") -> createDraft(c.user, restaurant(p[1]), c.body())
            on("PUT", "restaurants/*/reservations/*/state") -> updateState(c.user, p[1], p[3], c.body())
            on("GET", "admin/restaurant") -> j(employees.filter { it.userId == c.user.id }.map { restaurantJson(restaurant(it.restaurantId)) })
            on("GET", "admin/restaurant/*/employees") -> employeeList(c.user, p[2])
            on("POST", "admin/restaurant/*/employees/invite") -> inviteEmployee(c.user, p[2], c.body())
            on("GET", "admin/restaurant/*/employee/*/summary") -> summary(c.user, p[2], p[4])
            else -> fail(404, "no route ${c.method} /api/${p.joinToString("/")}")
        }
    }

    // ---- restaurants, menus, availability, geocode ----------------------------------------------------------

    private fun now() = Instant.now().truncatedTo(ChronoUnit.SECONDS)

    private fun latLng(text: String): Pair<Double, Double> =
        text.split(",").mapNotNull { it.trim().toDoubleOrNull() }.takeIf { it.size == 2 }?.let { it[0] to it[1] }
            ?: bad("expected \"lat,lng\", got \"$text\"")

    private fun distance(a: Pair<Double, Double>, b: Pair<Double, Double>): Double {
        val (la1, lo1) = Math.toRadians(a.first) to Math.toRadians(a.second)
        val (la2, lo2) = Math.toRadians(b.first) to Math.toRadians(b.second)
        val h = sin((la2 - la1) / 2).let { it * it } + cos(la1) * cos(la2) * sin((lo2 - lo1) / 2).let { it * it }
        return 6_371_000 * 2 * atan2(sqrt(h), sqrt(1 - h))
    }

    private fun coords(r: JsonObject) = (r["coordinates"] as? JsonObject)?.let { it.d("lat") to it.d("lng") }
    private fun distanceTo(r: JsonObject, from: Pair<Double, Double>?) = coords(r)?.let { c -> from?.let { distance(it, c) } } ?: Double.MAX_VALUE

    private fun restaurant(id: String) = restaurants[id] ?: fail(404, "no restaurant $id")

    private fun restaurantJson(r: JsonObject): JsonObject {
        val zone = ZoneId.of(r.s("timezone"))
        val today = LocalDate.now(zone)
        val hours = (r["hours"] as JsonObject).mapValues { (day, h) ->
            h as JsonObject
            val date = today.with(TemporalAdjusters.nextOrSame(DayOfWeek.of(if (day == "0") 7 else day.toInt())))
            val start = date.atTime(LocalTime.parse(h.sn("start") ?: "00:00")).atZone(zone).toInstant()
            val closed = h["closed"] == JsonPrimitive(true)
            val end = if (closed) start else date.atTime(LocalTime.parse(h.s("end"))).atZone(zone).toInstant().let { if (it <= start) it.plus(1, ChronoUnit.DAYS) else it }
            obj("dayOfWeek" to day, "start" to start, "end" to end, "closed" to closed)
        }
        return JsonObject(r.filterKeys { it in RESTAURANT_KEYS } + ("hours" to j(hours)))
    }

    private fun brief(id: String) = restaurant(id).let { obj("id" to id, "name" to it["name"], "address" to it["address"], "phone" to it["phone"], "timezone" to it["timezone"]) }

    private fun menu(r: JsonObject) = r.objs("menu")
    private fun menuMeal(r: JsonObject, mealId: String) = menu(r).find { it.s("id") == mealId }

    private fun mealJson(rid: String, m: JsonObject, withCustomizations: Boolean): JsonObject {
        val meal = obj(
            "id" to m.s("id"), "restaurantId" to rid, "name" to m["name"], "description" to m["description"], "price" to m.i("price"),
            "image" to m.list("image"), "type" to (m["type"] ?: Omit), "createdAt" to null,
            "hasCustomizations" to m.list("customizations").isNotEmpty(), "group" to m.list("group"),
        )
        if (!withCustomizations) return meal
        val customizations = m.objs("customizations").mapIndexed { ci, c ->
            obj("mealId" to m.s("id"), "id" to c.s("id"), "index" to ci, "name" to c["name"], "type" to (c["type"] ?: Omit),
                "minSelections" to (c["minSelections"] ?: 0), "incompatibleCustomizations" to c.list("incompatibleCustomizations"),
                "options" to c.objs("options").mapIndexed { oi, o ->
                    obj("customizationId" to c.s("id"), "id" to o.s("id"), "name" to o["name"], "index" to oi, "image" to o["image"],
                        "quantity" to (o["quantity"] ?: 1), "maxSelections" to (o["maxSelections"] ?: 1), "type" to "option",
                        "upcharge" to (o["upcharge"] ?: 0), "mealId" to null, "meal" to null)
                })
        }
        return JsonObject(meal + ("customizations" to j(customizations)))
    }

    private fun catalog(query: String, location: Pair<Double, Double>?, cuisine: String?): JsonObject {
        val found = restaurants.values.filter { r ->
            (query.isBlank() || r.s("name").contains(query, true) || r.list("cuisine").any { it.jsonPrimitiveContent().contains(query, true) }) &&
                (cuisine == null || r.list("cuisine").any { it.jsonPrimitiveContent().equals(cuisine, true) })
        }
        val sections = listOf(
            obj("title" to if (location != null) "Near you" else "Top rated", "variant" to "horizontal",
                "restaurants" to (if (location != null) found.sortedBy { distanceTo(it, location) } else found.sortedByDescending { it.d("rating") }).map(::restaurantJson)),
            obj("title" to "All restaurants", "variant" to "vertical", "restaurants" to found.sortedBy { it.s("name") }.map(::restaurantJson)),
        ).filter { (it["restaurants"] as JsonArray).isNotEmpty() }
        val used = restaurants.values.flatMap { r -> r.list("cuisine").map { it.jsonPrimitiveContent() } }.toSet()
        val details = if (query.isBlank() && cuisine == null) obj("shown" to true, "cuisines" to cuisines.filter { it.s("name") in used }) else null
        return obj("cuisineDetails" to details, "sections" to sections)
    }

    private fun JsonElement.jsonPrimitiveContent() = (this as JsonPrimitive).content

    private fun discover(query: String?, location: Pair<Double, Double>?): JsonObject {
        if (query.isNullOrBlank()) return obj("restaurants" to emptyList<Any>(), "meals" to emptyList<Any>())
        val results = restaurants.values.mapNotNull { r ->
            val matching = menu(r).filter { m ->
                listOf(m.s("name"), m.s("description"), m.sn("type") ?: "").any { it.contains(query, true) } ||
                    m.list("group").any { it.jsonPrimitiveContent().contains(query, true) }
            }
            val restaurantMatches = r.s("name").contains(query, true) || r.list("cuisine").any { it.jsonPrimitiveContent().contains(query, true) }
            if (matching.isEmpty() && !restaurantMatches) null else r to matching
        }.sortedWith(compareBy<Pair<JsonObject, List<JsonObject>>> { distanceTo(it.first, location) }.thenByDescending { it.second.size })
        return obj("restaurants" to results.map { restaurantJson(it.first) }, "meals" to results.flatMap { (r, ms) -> ms.map { mealJson(r.s("id"), it, false) } })
    }

    private fun menuPage(rid: String, offsetText: String?): JsonElement {
        val offset = (offsetText ?: "0").toIntOrNull()?.takeIf { it >= 0 } ?: bad("offset must be a non-negative integer")
        return j(menu(restaurant(rid)).drop(offset).take(PAGE).map { mealJson(rid, it, false) })
    }

    private fun availability(r: JsonObject, dateText: String?): JsonObject {
        val date = runCatching { Instant.parse(dateText) }.getOrElse { bad("date must be an ISO-8601 instant") }
        val zone = ZoneId.of(r.s("timezone"))
        val day = date.atZone(zone).toLocalDate()
        val hours = (r["hours"] as JsonObject)[(day.dayOfWeek.value % 7).toString()] as? JsonObject
        val options = mutableListOf<JsonObject>()
        if (hours != null && hours["closed"] != JsonPrimitive(true)) {
            val step = r.i("slotMinutes").toLong()
            var slot = day.atTime(LocalTime.parse(hours.s("start"))).atZone(zone)
            var close = day.atTime(LocalTime.parse(hours.s("end"))).atZone(zone)
            if (close <= slot) close = close.plusDays(1)
            while (!slot.plusMinutes(step).isAfter(close)) {
                val at = slot.toInstant()
                val booked = reservations.values.count { it.restaurantId == r.s("id") && it.time == at && it.state in listOf("submitted", "active") }
                val open = at.isAfter(Instant.now()) && r.b("acceptingOrders") && booked < r.i("capacity")
                options += obj("date" to at, "available" to open, "timeId" to if (open) slot.toLocalTime().toString() else null)
                slot = slot.plusMinutes(step)
            }
        }
        return obj("date" to day.atStartOfDay(zone).toInstant(), "options" to options)
    }

    private fun geocode(at: Pair<Double, Double>): JsonObject {
        val city = cities.minByOrNull { distance(at, it.d("lat") to it.d("lng")) }?.takeIf { distance(at, it.d("lat") to it.d("lng")) < 50_000 }
        return obj("resolutions" to listOfNotNull(
            city?.let { obj("value" to it["name"], "types" to listOf("locality", "political")) },
            city?.let { obj("value" to it["region"], "types" to listOf("administrative_area_level_1", "political")) },
        ))
    }

    // ---- users and auth -------------------------------------------------------------------------------------

    private fun userJson(u: User) = obj("id" to u.id, "name" to u.display, "username" to u.username, "image" to u.image)
    private fun selfJson(u: User) = obj(
        "id" to u.id, "name" to u.name, "username" to u.username, "email" to u.email, "image" to u.image,
        "phoneNumber" to u.phoneNumber, "firebaseUserId" to u.authUid, "referralCode" to u.referralCode,
    )

    private fun searchUsers(me: User, query: String?, after: String?): JsonObject {
        val q = query?.trim()?.removePrefix("@") ?: ""
        val all = users.values.filter { it !== me && (it.display.contains(q, true) || it.username.contains(q, true)) }.sortedBy { it.display.lowercase() }
        val from = if (after == null) 0 else all.indexOfFirst { it.id == after }.takeIf { it >= 0 }?.plus(1) ?: bad("unknown cursor $after")
        val page = all.drop(from).take(PAGE)
        return obj("users" to page.map(::userJson), "after" to if (from + page.size < all.size) page.last().id else Omit)
    }

    private fun referral(me: User, body: JsonObject): JsonObject {
        val code = body.s("referralCode")
        val referrer = users.values.find { it.referralCode.equals(code, true) } ?: fail(404, "unknown referral code $code")
        if (referrer === me) bad("cannot refer yourself")
        if (me.referredBy != null) fail(409, "a referral code was already submitted")
        me.referredBy = referrer.id
        return obj()
    }

    /** The suggest-restaurant body (app.restaurant.catalog.PostRequest): the place ids the user picked. */
    private fun suggest(me: User, body: JsonObject): JsonObject {
        if ("placeIds" !in body) bad("placeIds is required")
        val placeIds = body.list("placeIds").onEach { if (it !is JsonPrimitive || !it.isString) bad("placeIds must hold strings") }
        suggestions += obj("userId" to me.id, "placeIds" to placeIds, "at" to now())
        return obj()
    }

    private fun completeAuth(c: Call): JsonObject {
        val body = c.body()
        body.sn("loginType")?.let { if (it != "google") bad("unknown loginType $it") }
        val token = body.sn("token") ?: c.token ?: bad("token is required")
        val claims = claims(token) ?: fail(401, "undecodable token")
        val sub = runCatching { claims.sn("sub") }.getOrNull() ?: fail(401, "token has no sub")
        var user = users.values.find { it.authUid == sub }
        if (user == null) {
            val email = runCatching { claims.sn("email") }.getOrNull() ?: ""
            val base = email.substringBefore("@").filter { it.isLetterOrDigit() }.lowercase().ifEmpty { "user" }
            val username = generateSequence(0) { it + 1 }.map { if (it == 0) base else "$base$it" }.first { n -> users.values.none { it.username == n } }
            val id = newId("u")
            user = User(id, null, username, email, null, null, sub, (username.take(6) + id.substringAfter("-")).uppercase())
            users[id] = user
        }
        revoked -= token
        return obj("status" to if (user.name == null) "new" else "existing", "user" to selfJson(user))
    }

    private fun onboardingJson(name: String?, allergies: List<JsonElement>, cuisines: List<JsonElement>, source: String?) =
        obj("name" to name, "allergies" to allergies, "cuisines" to cuisines, "referralSource" to source)

    private fun onboarding(me: User, body: JsonObject): JsonObject {
        val name = body.s("name").trim().ifEmpty { bad("name must not be blank") }
        val strings = { k: String -> body.list(k).onEach { if (it !is JsonPrimitive || !it.isString) bad("$k must hold strings") } }
        me.name = name
        me.onboarding = onboardingJson(name, strings("allergies"), strings("cuisines"), body.sn("referralSource"))
        return me.onboarding!!
    }

    private fun deleteUser(me: User) {
        reservations.values.filter { it.userId == me.id }.forEach { r -> dropOrders { it.reservationId == r.id }; members.removeAll { it.reservationId == r.id } }
        reservations.values.removeAll { it.userId == me.id }
        dropOrders { it.userId == me.id }
        members.removeAll { it.userId == me.id }
        employees.removeAll { it.userId == me.id }
        users.remove(me.id)
    }

    private fun dropOrders(which: (Order) -> Boolean) {
        val gone = orders.values.filter(which).map { it.id }.toSet()
        meals.values.removeAll { it.orderId in gone }
        orders.keys.removeAll(gone)
    }

    // ---- reservations ---------------------------------------------------------------------------------------

    private fun isEmployee(uid: String, rid: String) = employees.any { it.userId == uid && it.restaurantId == rid }
    private fun member(r: Reservation, uid: String) = members.find { it.reservationId == r.id && it.userId == uid }
    private fun ownOrder(r: Reservation, uid: String) = orders.values.find { it.reservationId == r.id && it.userId == uid && it.customerName == null }

    private fun reservation(id: String) = reservations[id] ?: fail(404, "no reservation $id")
    private fun visible(me: User, id: String) = reservation(id).also {
        if (member(it, me.id) == null && !isEmployee(me.id, it.restaurantId)) fail(403, "not a member of reservation $id")
    }

    private fun reservationJson(r: Reservation) = obj(
        "id" to r.id, "time" to r.time, "createdAt" to r.createdAt, "state" to r.state, "restaurantId" to r.restaurantId,
        "fixedPartySize" to r.fixedPartySize, "partySize" to r.partySize, "userId" to r.userId,
        "preferredTableLocation" to r.tableLocation, "name" to r.name, "accelerated" to r.accelerated,
        "managingEmployeeId" to r.managingEmployeeId, "comment" to r.comment, "kind" to r.kind, "assignedTableId" to r.assignedTableId,
    )

    private fun withStatus(r: Reservation, uid: String) = obj(
        "reservation" to reservationJson(r), "accepted" to member(r, uid)?.accepted, "orderId" to ownOrder(r, uid)?.id,
        "restaurant" to brief(r.restaurantId),
    )

    private fun orderJson(o: Order) = obj("id" to o.id, "reservationId" to o.reservationId, "userId" to o.userId, "customerName" to o.customerName, "isReady" to null)
    private fun memberJson(m: Member) = obj("reservationId" to m.reservationId, "userId" to m.userId, "accepted" to m.accepted)
    private fun guestJson(o: Order) = obj(
        "member" to orderJson(o), "parentMember" to memberJson(members.first { it.reservationId == o.reservationId && it.userId == o.userId }),
        "user" to users[o.userId]?.let(::userJson),
    )

    private fun listReservations(me: User, q: Map<String, String>): JsonElement {
        val offset = (q["offset"] ?: "0").toIntOrNull()?.takeIf { it >= 0 } ?: bad("offset must be a non-negative integer")
        val type = q["type"]?.let { t -> LIST_TYPES[t] ?: bad("unknown type $t") }
        val accepted = q["accepted"]?.also { if (it !in LIST_ACCEPTED) bad("unknown accepted $it") }?.lowercase()
        return j(members.filter { it.userId == me.id }
            .filter { accepted == null || accepted == "all" || (accepted == "accepted") == (it.accepted != null) }
            .map { reservation(it.reservationId) }
            .filter { type == null || it.state == type }
            .sortedByDescending { it.createdAt }
            .drop(offset).take(PAGE).map { withStatus(it, me.id) })
    }

    private fun createDraft(me: User, r: JsonObject, body: JsonObject): JsonObject {
        if (!r.b("acceptingOrders")) fail(409, "${r.s("name")} is not accepting reservations")
        val res = Reservation(newId("res"), null, now(), "draft", r.s("id"), false, 2, me.id, null, null, false, null, null,
            body.sn("kind") ?: "dinein", null)
        reservations[res.id] = res
        members += Member(res.id, me.id, res.createdAt)
        val order = Order(newId("ord"), res.id, me.id, null).also { orders[it.id] = it }
        return obj("reservation" to reservationJson(res), "orderId" to order.id)
    }

    private fun updateReservation(me: User, id: String, body: JsonObject): JsonObject {
        val r = visible(me, id)
        val staff = isEmployee(me.id, r.restaurantId)
        if (r.userId != me.id && !staff) fail(403, "only the reservation's owner may change it")
        if (body.s("id") != id) bad("id does not match the path")
        listOf("createdAt", "restaurantId", "userId", "kind").forEach { body.s(it) }
        if ("time" !in body || "name" !in body) bad("time and name are required (null allowed)")
        val partySize = body.i("partySize").also { if (it < 1) bad("partySize must be at least 1") }
        if (partySize < orders.values.count { it.reservationId == id }) fail(409, "party size is smaller than the party")
        if (r.state in listOf("cancelled", "completed")) fail(409, "reservation is ${r.state}")
        r.time = body.t("time"); r.partySize = partySize; r.fixedPartySize = body.b("fixedPartySize"); r.name = body.sn("name")
        r.accelerated = body.b("accelerated"); r.kind = body.s("kind"); r.tableLocation = body.sn("preferredTableLocation"); r.comment = body.sn("comment")
        if (staff) {
            r.managingEmployeeId = body.sn("managingEmployeeId")
            r.assignedTableId = body.sn("assignedTableId")?.also { t -> if (tables(r.restaurantId).none { it.s("id") == t }) bad("unknown table $t") }
        }
        return reservationJson(r)
    }

    private fun tables(rid: String) = restaurant(rid).objs("tables")

    private fun updateState(me: User, rid: String, id: String, body: JsonObject): JsonObject {
        val r = reservation(id).also { if (it.restaurantId != rid) fail(404, "no reservation $id at restaurant $rid") }
        val state = body.s("state").takeIf { it in STATES } ?: bad("unknown state ${body.s("state")}")
        val staff = isEmployee(me.id, rid)
        if (!staff && r.userId != me.id) fail(403, "only the owner or the restaurant may change the state")
        if (!staff && state !in listOf("submitted", "cancelled")) fail(403, "only the restaurant may set $state")
        r.state = state
        if (state == "submitted" && r.assignedTableId == null) {
            r.assignedTableId = tables(rid).filter { it.b("active") && it.i("capacity") >= r.partySize }.minByOrNull { it.i("capacity") }?.s("id")
        }
        notify(r, "Reservation ${r.name ?: r.id} is now $state", state, "state", null, emptyList())
        return reservationJson(r)
    }

    private fun notify(r: Reservation, message: String, brief: String, type: String, order: String?, ms: List<Meal>) {
        notifications += obj("" to newId("n"), "restaurantId" to r.restaurantId, "reservationId" to r.id, "message" to message,
            "briefMessage" to brief, "type" to type, "comment" to r.comment, "orderId" to order,
            "mealIds" to ms.map { it.request.s("restaurantMealId") }, "reservationMealIds" to ms.map { it.id })
    }

    private fun invite(me: User, id: String, body: JsonObject): JsonObject {
        val r = reservation(id)
        if (member(r, me.id)?.accepted == null && r.userId != me.id) fail(403, "only members of reservation $id may invite")
        val uid = body.s("userId")
        val name = body.sn("name")
        if (uid !in users) fail(404, "no user $uid")
        if (member(r, uid) != null && name == null) fail(409, "user $uid is already a member")
        if (orders.values.count { it.reservationId == id } >= r.partySize) fail(409, "the party is full")
        if (member(r, uid) == null) members += Member(id, uid, null)
        val order = Order(newId("ord"), id, uid, name).also { orders[it.id] = it }
        return guestJson(order)
    }

    private fun removeMember(me: User, id: String, uid: String?, memberName: String?): JsonObject {
        val r = visible(me, id)
        if (uid == null) bad("userId is required")
        if (r.userId != me.id && uid != me.id) fail(403, "only the owner may remove other members")
        if (!memberName.isNullOrEmpty()) {
            orders.values.find { it.reservationId == id && it.userId == uid && it.customerName == memberName } ?: fail(404, "no guest $memberName")
            dropOrders { it.reservationId == id && it.userId == uid && it.customerName == memberName }
        } else {
            member(r, uid) ?: fail(404, "user $uid is not a member")
            if (uid == r.userId) bad("the owner cannot leave the reservation")
            dropOrders { it.reservationId == id && it.userId == uid }
            members.removeAll { it.reservationId == id && it.userId == uid }
        }
        return obj()
    }

    // ---- orders, meals, subtotal ----------------------------------------------------------------------------

    private fun customization(m: JsonObject, id: String) = m.objs("customizations").withIndex().find { it.value.s("id") == id }
    private fun option(c: JsonObject, id: String) = c.objs("options").withIndex().find { it.value.s("id") == id }

    /** Checks an AddReservationMealRequest.meal (or a seed meal) against the restaurant's menu; returns the meal request. */
    private fun mealRequest(rid: String, body: JsonObject): JsonObject {
        val meal = body["meal"] as? JsonObject ?: bad("meal is required")
        val menuMeal = menuMeal(restaurant(rid), meal.s("restaurantMealId")) ?: bad("no meal ${meal.s("restaurantMealId")} at $rid")
        if (meal.i("quantity") !in 1..99) bad("quantity must be 1..99")
        meal.sn("comments"); meal.b("bringImmediately")
        if (meal.s("mealType") !in MEAL_TYPES) bad("unknown mealType ${meal.s("mealType")}")
        val chosen = meal.objs("customizations").associate { c ->
            val mc = customization(menuMeal, c.s("id"))?.value ?: bad("no customization ${c.s("id")} on ${menuMeal.s("id")}")
            val picked = c.objs("options").map { o -> option(mc, o.s("optionId")) ?: bad("no option ${o.s("optionId")} in ${c.s("id")}"); o.sn("selectedMealId") }
            if (mc.sn("type") == "single" && picked.size > 1) bad("${mc.s("name")} allows one choice")
            mc.s("id") to picked.size
        }
        menuMeal.objs("customizations").forEach { if ((chosen[it.s("id")] ?: 0) < (if ("minSelections" in it) it.i("minSelections") else 0)) bad("${it.s("name")} needs a choice") }
        return meal
    }

    private fun mealJson(meal: Meal): JsonObject {
        val rid = reservation(orders.getValue(meal.orderId).reservationId).restaurantId
        val req = meal.request
        val menuMeal = menuMeal(restaurant(rid), req.s("restaurantMealId"))!!
        val customizations = req.objs("customizations").mapIndexed { ci, c ->
            val (index, mc) = customization(menuMeal, c.s("id"))!!
            obj("id" to "${meal.id}-c$ci", "mealId" to meal.id, "customizationId" to mc.s("id"), "index" to index, "name" to mc["name"], "type" to "option",
                "options" to c.objs("options").mapIndexed { oi, o ->
                    val (oIndex, mo) = option(mc, o.s("optionId"))!!
                    obj("id" to "${meal.id}-c$ci-o$oi", "mealId" to meal.id, "customizationId" to mc.s("id"), "optionId" to mo.s("id"),
                        "index" to oIndex, "name" to mo["name"], "selectedMealId" to o.sn("selectedMealId"))
                })
        }
        return obj(
            "id" to meal.id, "reservationOrderId" to meal.orderId, "restaurantMealId" to req["restaurantMealId"], "quantity" to req["quantity"],
            "comments" to req["comments"], "bringImmediately" to req["bringImmediately"], "mealType" to req["mealType"], "completed" to false,
            "completedAt" to null, "meal" to mealJson(rid, menuMeal, false), "customizations" to customizations,
        )
    }

    private fun price(meal: Meal): Int {
        val req = meal.request
        val menuMeal = menuMeal(restaurant(reservation(orders.getValue(meal.orderId).reservationId).restaurantId), req.s("restaurantMealId"))!!
        val upcharges = req.objs("customizations").sumOf { c ->
            val mc = customization(menuMeal, c.s("id"))!!.value
            c.objs("options").sumOf { o -> option(mc, o.s("optionId"))!!.value.let { if ("upcharge" in it) it.i("upcharge") else 0 } }
        }
        return (menuMeal.i("price") + upcharges) * req.i("quantity")
    }

    private fun editableOrder(me: User, id: String, orderId: String): Pair<Reservation, Order> {
        val r = visible(me, id)
        val order = orders[orderId]?.takeIf { it.reservationId == id } ?: fail(404, "no order $orderId in reservation $id")
        if (order.userId != me.id && r.userId != me.id) fail(403, "order $orderId belongs to someone else")
        if (r.state in listOf("cancelled", "completed")) fail(409, "reservation is ${r.state}")
        return r to order
    }

    private fun mealIn(orderId: String, mealId: String) = meals[mealId]?.takeIf { it.orderId == orderId } ?: fail(404, "no meal $mealId in order $orderId")

    private fun putMeal(me: User, id: String, orderId: String, mealId: String?, body: JsonObject): JsonObject {
        val (r, order) = editableOrder(me, id, orderId)
        val request = mealRequest(r.restaurantId, body)
        val meal = if (mealId == null) Meal(newId("rm"), order.id, request).also { meals[it.id] = it } else mealIn(orderId, mealId).also { it.request = request }
        val what = menuMeal(restaurant(r.restaurantId), request.s("restaurantMealId"))!!.s("name")
        if (r.state != "draft") notify(r, "${order.customerName ?: users[order.userId]?.display} ordered ${request.i("quantity")} × $what", "Meal update", "meal", order.id, listOf(meal))
        return mealJson(meal)
    }

    private fun mealSelections(me: User, r: Reservation, filter: String?): JsonElement {
        val mine = when (filter?.lowercase()) { "all" -> false; "mine" -> true; else -> bad("filter must be all or mine") }
        return j(orders.values.filter { it.reservationId == r.id && (!mine || it.userId == me.id) }
            .map { o -> obj("orderId" to o.id, "meals" to meals.values.filter { it.orderId == o.id }.map(::mealJson)) })
    }

    private fun subtotal(r: Reservation): JsonObject {
        val percent = restaurant(r.restaurantId).i("serviceFeePercent")
        val summaries = members.filter { it.reservationId == r.id }.map { m ->
            val user = users.getValue(m.userId)
            val memberOrders = orders.values.filter { it.reservationId == r.id && it.userId == m.userId }.map { o ->
                val ms = meals.values.filter { it.orderId == o.id }
                obj("itemCount" to ms.sumOf { it.request.i("quantity") }, "subtotal" to ms.sumOf(::price), "orderId" to o.id,
                    "userId" to o.userId, "customerName" to (o.customerName ?: user.display))
            }
            val sub = memberOrders.sumOf { it.i("subtotal") }
            obj("name" to user.display, "userId" to user.id, "subtotal" to sub, "serviceFee" to (sub * percent / 100.0).roundToInt(), "orders" to memberOrders)
        }
        val fees = summaries.sumOf { it.i("serviceFee") }
        return obj("subtotal" to summaries.sumOf { it.i("subtotal") }, "lineItems" to if (fees > 0) listOf(obj("amount" to fees)) else emptyList(), "members" to summaries)
    }

    // ---- employees ------------------------------------------------------------------------------------------

    private fun staff(me: User, rid: String) {
        restaurant(rid)
        if (!isEmployee(me.id, rid)) fail(403, "not an employee of $rid")
    }

    private fun employeeJson(e: Employee) = obj("restaurantId" to e.restaurantId, "userId" to e.userId, "joinDate" to e.joinDate, "clockedIn" to e.clockedIn)

    private fun employeeList(me: User, rid: String): JsonElement {
        staff(me, rid)
        return j(employees.filter { it.restaurantId == rid }.map { JsonObject(employeeJson(it) + ("user" to userJson(users.getValue(it.userId)))) })
    }

    private fun inviteEmployee(me: User, rid: String, body: JsonObject): JsonObject {
        staff(me, rid)
        val uid = body.s("userId")
        if (uid !in users) fail(404, "no user $uid")
        if (isEmployee(uid, rid)) fail(409, "user $uid already works at $rid")
        return employeeJson(Employee(rid, uid, null, false).also { employees += it })
    }

    private fun summary(me: User, rid: String, uid: String): JsonObject {
        staff(me, rid)
        if (!isEmployee(uid, rid)) fail(404, "user $uid is not an employee of $rid")
        val items = reservations.values.filter {
            it.restaurantId == rid && it.state in listOf("submitted", "active") && it.assignedTableId != null &&
                (it.managingEmployeeId == null || it.managingEmployeeId == uid)
        }.sortedBy { it.time ?: it.createdAt }.map { r ->
            val table = tables(rid).first { it.s("id") == r.assignedTableId }
            obj("notifications" to notifications.filter { it.s("reservationId") == r.id },
                "reservation" to reservationJson(r),
                "table" to obj("" to table.s("id"), "restaurantId" to rid, "name" to table["name"], "capacity" to table["capacity"],
                    "type" to table["type"], "active" to table["active"], "section" to table["section"]))
        }
        return obj("totalNotifications" to items.sumOf { it.list("notifications").size }, "reservations" to items)
    }

    companion object {
        fun start(port: Int = 0): BackendServer {
            val executor = Executors.newCachedThreadPool { Thread(it, "backend-stand-in").apply { isDaemon = true } }
            val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
            http.executor = executor
            return BackendServer(http, executor).also { b ->
                b.seed()
                http.createContext("/api/") { b.handle(it) }
                http.start()
            }
        }
    }
}

fun main(args: Array<String>) {
    val server = BackendServer.start(args.firstOrNull()?.toInt() ?: 0)
    println(server.url)
    Thread.currentThread().join()
}
