/*
 * Implements CatalogApi on top of a Ktorfit configuration. Each method sends one request through
 * client and returns the body as the type given by typeInfo. Three methods set GET and the URL in
 * an inline block. The other three pass a separate builder object that configures the request. A
 * null result throws NullPointerException through !!.
 */
package app.restaurant.catalog

import app.meal.RestaurantMeal
import app.meal.RestaurantMealWithCustomizations
import app.model.restaurants.Restaurant
import time.Timestamp
import com.google.android.gms.common.internal.E_2
import de.jensklingenberg.ktorfit.Ktorfit
import io.ktor.http.HttpMethod
import io.ktor.http.encodeURLParameter
import io.ktor.http.takeFrom
import io.ktor.util.reflect.typeInfo

/**
 * Every URL is config.baseUrl plus a path by plain concatenation, so baseUrl must end with "/".
 */
class CatalogRepository(val config: Ktorfit) : CatalogApi {

    /**
     * Built once from config when the repository is created, and shared by every fetch method.
     */
    val client = E_2(config)

    override suspend fun fetchSection(section: String, time: Timestamp): RestaurantAvailabilityResponse =
        client.s(typeInfo<RestaurantAvailabilityResponse>()) {
            method = HttpMethod.Get
            url(QueryUrlLambda(this@CatalogRepository, section, time, this, 0))
        }!!

    override suspend fun fetchCuisines(section: String): Restaurant =
        client.s(typeInfo<Restaurant>()) {
            method = HttpMethod.Get
            // Only section is percent-encoded. For example, "thai food" becomes
            // "restaurant/thai%20food", and a "/" inside section cannot add a path segment.
            url { takeFrom(config.baseUrl + "restaurant/" + section.encodeURLParameter()) }
        }!!

    override suspend fun fetchCatalog(query: String, location: String?, cuisine: String?): RestaurantCatalogResponse =
        client.s(typeInfo<RestaurantCatalogResponse>()) {
            method = HttpMethod.Get
            url(ParamLambda(this@CatalogRepository, query, location, cuisine, this, 0))
        }!!

    /**
     * No inline block here. The method and URL come only from the passed builder, which is the
     * same class fetchSettings uses but with a trailing 1.
     */
    override suspend fun fetchRestaurantInfo(section: String, itemIds: String): RestaurantMealWithCustomizations =
        client.s(typeInfo<RestaurantMealWithCustomizations>(), RequestBuilderLambda(this, section, itemIds, 1))!!

    override suspend fun fetchPage(section: String, page: Int): List<RestaurantMeal> =
        client.s(typeInfo<List<RestaurantMeal>>(), GetRequestConfigurer(this, section, page))!!

    override suspend fun fetchSettings(query: String?, location: String?): SettingsResponse =
        client.s(typeInfo<SettingsResponse>(), RequestBuilderLambda(this, query, location, 0))!!
}
