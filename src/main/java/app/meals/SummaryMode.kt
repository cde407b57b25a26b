package app.meals

/** The selected member and the item count, then the price and an arrow that opens the selections. */
object SummaryMode : BarMode()
