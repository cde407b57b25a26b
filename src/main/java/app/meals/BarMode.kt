package app.meals

/** What the meal bar shows beside the price: the selections summary, or the action button. */
sealed class BarMode
