/*
 * Invoking it only calls reset on the meals view model.
 */
package app.order

import kotlinx.coroutines.CoroutineScope

class SubmitAction(private val store: MealsViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        store.reset()
    }
}
