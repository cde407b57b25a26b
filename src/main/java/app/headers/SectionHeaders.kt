package app.headers

import androidx.compose.runtime.Composer
import app.meal.MealSection

/** Menu section headers; the header's content is not in the recovered build (no caller reaches it), so drawing one fails. */
object SectionHeaders {
    fun sectionHeader(section: MealSection, composer: Composer, changed: Int): Unit =
        throw NotImplementedError("the menu section header is not in the recovered build")
}
