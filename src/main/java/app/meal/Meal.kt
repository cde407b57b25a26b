/*
 * Gives RestaurantMeal a second name within app.meal.
 */
package app.meal

typealias Meal = RestaurantMeal
