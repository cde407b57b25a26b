/*
 * Builds the content of one lazy list item, chosen by the private variant field: either a meal row
 * within a section or a header for a section. Each public constructor fixes the variant and packs
 * its arguments into shared untyped slots, which invoke casts back. A row shows the meal name, its
 * tag, the price and an optional customization marker, followed by a divider that depends on the
 * index. A header is marked active when its index equals the value of a shared integer state.
 */
package app.guest.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.CustomizationTag
import app.common.AppUtils
import app.common.MealTag
import app.common.SectionHeader
import app.meal.RestaurantMeal
import app.restaurant.catalog.MenuSection
import app.util.size

/**
 * Holds two lazy list item contents: variant 0 renders a meal row of a section,
 * variant 1 renders a sticky section header, where [item] holds the selected index state.
 */
@Suppress("UNCHECKED_CAST")
class GuestListItemLambda private constructor(
    private val variant: Int,
    private val selectedIndex: Int,
    private val mode: Any?,
    private val item: Any?,
) {

    /**
     * Variant 0 receives an index, the meal's section and the meal itself, which lands in the item
     * slot.
     */
    constructor(selectedIndex: Int, mode: MenuSection, item: RestaurantMeal) :
        this(0, selectedIndex, mode, item)

    /**
     * Variant 1 places the shared State in the item slot, so that slot holds a State in this
     * variant and a meal in variant 0.
     */
    constructor(mode: MenuSection, selectedIndex: Int, selectedState: State<Int>) :
        this(1, selectedIndex, mode, selectedState)

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        when (variant) {
            0 -> {
                val section = mode as MenuSection
                val meal = item as RestaurantMeal
                Column(modifier = Modifier.padding(start = 24.dp)) {
                    Column(
                        modifier = Modifier
                            .padding(top = 8.dp, end = 8.dp, bottom = 8.dp)
                            .fillMaxWidth(),
                    ) {
                        Column(modifier = Modifier.padding(end = 4.dp)) {
                            Row {
                                Text(
                                    text = meal.name,
                                    modifier = Modifier.alignByBaseline(),
                                    style = MaterialTheme.typography.titleLarge,
                                )
                                // The weighted spacer takes up the remaining row width, pushing
                                // the tag card to the trailing edge while the name stays aligned
                                // by its baseline.
                                Spacer(Modifier.weight(1f))
                                Card(
                                    colors = CardDefaults.cardColors(
                                        containerColor = MaterialTheme.colorScheme.primaryContainer,
                                    ),
                                ) {
                                    MealTag(meal)
                                }
                            }
                            // The price is converted through AppUtils.centsToDollars before
                            // display, so meal.price is given to it as a raw cent amount.
                            Text(text = AppUtils.centsToDollars(meal.price))
                        }
                        if (meal.hasCustomizations) {
                            Spacer(Modifier.height(4.dp))
                            OutlinedCard { CustomizationTag() }
                        }
                    }
                    // The divider is skipped only when the index equals the size of section.group;
                    // for example, with a group of size 3, indices 0, 1 and 2 draw a divider and
                    // index 3 does not.
                    if (selectedIndex != size(section.group)) {
                        HorizontalDivider()
                    }
                }
            }
            else -> {
                val selectedState = item as State<Int>
                // Reading selectedState.value during composition subscribes this header to that
                // state, so changing the state recomposes it and re-evaluates whether this
                // header's index matches.
                SectionHeader(mode as MenuSection, selectedIndex == selectedState.value)
            }
        }
    }
}
