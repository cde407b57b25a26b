package app.restaurant.catalog

import app.meal.RestaurantMeal

/** One section of a restaurant's menu: its name and the meals in it. */
data class MenuSection(val name: String, val group: List<RestaurantMeal>)
