/*
 * Invoking it calls reset on the given meals view model.
 */
package app.order

import kotlinx.coroutines.CoroutineScope

class ResetAction(private val store: MealsViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        store.reset()
    }
}
