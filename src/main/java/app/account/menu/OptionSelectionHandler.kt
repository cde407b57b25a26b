/*
 * Bound to an OrderViewModel, this handler records an option pick for one customization. It reads
 * the current state, works out the new set of chosen option ids for that customization, and writes
 * a copied state back; with no state it returns without change.
 */
package app.account.menu

import app.common.toggle
import app.meal.Option
import app.meal.MealCustomizationType as OptionType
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
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (RestaurantMealCustomization, Option) -> Any? {
    override fun invoke(customization: RestaurantMealCustomization, option: Option) {
        val viewModel = receiver as OrderViewModel
        val state = viewModel.mutableState.value ?: return
        val key = customization.id
        // A customization with no entry yet starts from an empty set, so a first Multiple pick
        // yields a set holding just that option.
        val current = state.selections[key] ?: emptySet()
        val optionKey = option.id
        // Single replaces the set with the chosen option, Multiple toggles it in or out, and any
        // other type keeps the current set.
        val updated = when (customization.type) {
            OptionType.Single -> setOf(optionKey)
            OptionType.Multiple -> current.toggle(optionKey)
            OptionType.Unknown -> current
        }
        // toMutableMap builds a new map, so the previous state's selections stay unchanged while
        // the new state replaces it.
        viewModel.mutableState.value = state.copy(selections = state.selections.toMutableMap().apply { put(key, updated) })
    }
}
