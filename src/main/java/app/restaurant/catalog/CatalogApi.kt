package app.restaurant.catalog

import app.meal.RestaurantMeal
import app.meal.RestaurantMealWithCustomizations
import app.model.restaurants.Restaurant
import time.Timestamp

/**
 * The restaurants API: catalog, meal search, one restaurant, its availability, menu and meals.
 */
interface CatalogApi {
    /** Availability of restaurant [section] on the day of [time]. */
    suspend fun fetchSection(section: String, time: Timestamp): RestaurantAvailabilityResponse

    /** The restaurant with id [section]. */
    suspend fun fetchCuisines(section: String): Restaurant

    suspend fun fetchCatalog(query: String, location: String?, cuisine: String?): RestaurantCatalogResponse

    /** Meal [itemIds] of restaurant [section], with its customizations. */
    suspend fun fetchRestaurantInfo(section: String, itemIds: String): RestaurantMealWithCustomizations

    /** The page of restaurant [section]'s menu that starts at [page]. */
    suspend fun fetchPage(section: String, page: Int): List<RestaurantMeal>

    /** Meal search near [location] ("lat,lng"). */
    suspend fun fetchSettings(query: String?, location: String?): SettingsResponse
}

typealias MapScheduler = CatalogApi
