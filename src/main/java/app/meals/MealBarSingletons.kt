package app.meals

import app.account.menu.SubmitButtonContent

/** The meal bar's action button label. */
object MealBarSingletons {
    val buttonContent = SubmitButtonContent
}
