package app.action

/**
 * Something a launched action runs (app.animation.ActionSuspendLambda).
 */
fun interface ActionTarget {
    fun perform()
}
