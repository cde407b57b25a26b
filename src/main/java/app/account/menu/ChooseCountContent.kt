/*
 * Draws the heading row of a menu section inside a sheet top bar. The section name sits on the
 * left. When the section demands a minimum number of selections, a muted "Choose N" hint sits on
 * the right. The single value minSelections drives both the asterisk and the hint, so the two
 * always appear together.
 */
package app.account.menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import app.meal.RestaurantMealCustomization as MenuSection
import app.ui.components.SheetTopBar
import app.ui.theme.subtleStyle as mutedStyle

@Composable
fun ChooseCountContent(section: MenuSection) {
    SheetTopBar {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Read once so the asterisk and the hint agree, and any value of zero or below shows
            // neither. For example, minSelections = 2 renders the name with a red asterisk and
            // "Choose 2" at the far end of the row.
            val count = section.minSelections
            Text(
                text = buildAnnotatedString {
                    append(section.name)
                    // Sections that require a choice are marked with an asterisk.
                    if (count > 0) {
                        // Only the asterisk takes the larger headlineSmall font size; the rest of
                        // the title keeps titleLarge.
                        withStyle(
                            SpanStyle(
                                color = MaterialTheme.colorScheme.error,
                                fontSize = MaterialTheme.typography.headlineSmall.fontSize,
                            ),
                        ) {
                            append("*")
                        }
                    }
                },
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleLarge,
            )
            if (count > 0) {
                Text(
                    "Choose $count",
                    style = mutedStyle(MaterialTheme.typography.bodyLarge),
                )
            }
        }
    }
}
