package app.meals

/** The price, then the submit button when [showAction] is set. */
data class ActionMode(val showAction: Boolean) : BarMode()
