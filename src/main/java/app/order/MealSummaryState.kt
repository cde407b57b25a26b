package app.order

import reservation.meals.ReservationMealWithCustomizations

/** The order summary's content: its heading, the number of meals (each counted by its quantity) and the meals. */
data class MealSummaryState(
    val header: Header,
    val itemCount: Int,
    val items: List<ReservationMealWithCustomizations>,
) {
    data class Header(val title: String) {
        fun label(): String = title
    }
}
