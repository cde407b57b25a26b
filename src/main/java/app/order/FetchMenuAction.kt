package app.order

import app.meal.RestaurantMeal

/** Loads the whole menu of the store's restaurant, page after page until a page comes back empty. */
class FetchMenuAction(private val store: MealsViewModel) {
    suspend operator fun invoke(): List<RestaurantMeal> {
        val meals = mutableListOf<RestaurantMeal>()
        do {
            val page = store.repository.fetchPage(store.restaurantId, meals.size)
            meals += page
        } while (page.isNotEmpty())
        return meals
    }
}
