package app.restaurant.catalog

import app.net.model.SubscriptionEntry
import app.restaurant.info.RestaurantInfo
import app.model.restaurants.Restaurant
import app.util.Timestamp
import com.google.android.gms.common.internal.E_2
import io.ktor.client.request.parameter
import io.ktor.http.takeFrom
import io.ktor.util.reflect.typeInfo

/**
 * Every URL is config.baseUrl plus section by plain concatenation, so baseUrl must end with "/"
 * and section must not start with one.
 */
class CatalogRepository(val config: SubscriptionEntry) : CatalogApi {

    val client = E_2(config)

    /**
     * Each fetch ends in !!, so a null result throws NullPointerException rather than being
     * returned.
     */
    override suspend fun fetchSection(section: String, time: Timestamp): SectionResponse =
        client.s(typeInfo<SectionResponse>()) {
            url { takeFrom(config.baseUrl + section) }
            // Timestamp is sent in its string form.
            parameter("time", time)
        }!!

    override suspend fun fetchCuisines(section: String): Restaurant =
        client.s(typeInfo<Restaurant>()) {
            url { takeFrom(config.baseUrl + section) }
        }!!

    override suspend fun fetchCatalog(section: String, criteria: String, order: String): RestaurantCatalogResponse =
        client.s(typeInfo<RestaurantCatalogResponse>()) {
            url { takeFrom(config.baseUrl + section) }
            // Empty strings are still sent, as criteria= and order=.
            parameter("criteria", criteria)
            parameter("order", order)
        }!!

    override suspend fun fetchRestaurantInfo(section: String, itemIds: String): RestaurantInfo =
        client.s(typeInfo<RestaurantInfo>()) {
            url { takeFrom(config.baseUrl + section) }
            parameter("itemIds", itemIds)
        }!!

    override suspend fun fetchPage(section: String, page: Int): PageResponse =
        client.s(typeInfo<PageResponse>()) {
            url { takeFrom(config.baseUrl + section) }
            parameter("page", page)
        }!!

    override suspend fun fetchSettings(section: String, entryType: String): SettingsResponse =
        client.s(typeInfo<SettingsResponse>()) {
            url { takeFrom(config.baseUrl + section) }
            parameter("entryType", entryType)
        }!!
}
