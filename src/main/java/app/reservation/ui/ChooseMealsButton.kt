package app.reservation.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ChooseMealsButton {
    @Composable
    fun RowScope.Content() {
        // Label only. Clicking is handled by the enclosing OutlinedButton with onChooseMeals.
        Text(text = "Choose Meals")
    }
}
