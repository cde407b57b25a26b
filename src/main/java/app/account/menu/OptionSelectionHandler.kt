package app.account.menu

import app.common.toggle
import app.meal.Option
import app.meal.OptionType
import app.meal.RestaurantMealCustomization
import app.meal.RestaurantMealCustomizationId
import app.meal.RestaurantMealOptionId
import app.order.OrderViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class OptionSelectionHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (RestaurantMealCustomization, Option) -> Unit {
    /**
     * Does nothing while state is null.
     */
    override fun invoke(customization: RestaurantMealCustomization, option: Option) {
        val viewModel = receiver as OrderViewModel
        val state = viewModel.mutableState.value ?: return
        val key = RestaurantMealCustomizationId(customization.mealId)
        val current = state.selections[key] ?: emptySet()
        val optionKey = RestaurantMealOptionId(option.id)
        // SINGLE replaces the set with the chosen option, MULTI toggles it in or out, and COUNTED
        // keeps the current set.
        val updated = when (customization.type) {
            OptionType.SINGLE -> setOf(optionKey)
            OptionType.MULTI -> current.toggle(optionKey)
            OptionType.COUNTED -> current
        }
        // The map is copied so the new state never shares a mutable map with the old one.
        viewModel.mutableState.value = state.copy(selections = state.selections.toMutableMap().apply { put(key, updated) })
    }
}
