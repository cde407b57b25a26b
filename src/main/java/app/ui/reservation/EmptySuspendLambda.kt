/*
 * Suspending action that does nothing: invoke returns at once and does not touch the ActionScope,
 * which may be null.
 */
package app.ui.reservation

import actions.ActionScope
import kotlin.Unit
import kotlin.coroutines.Continuation

class EmptySuspendLambda(
    arity: Int,
    continuation: Continuation<Unit?>?
) : suspend (ActionScope?) -> Unit {
    override suspend fun invoke(scope: ActionScope?) {}
}
