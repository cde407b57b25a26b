package app.mutation

/**
 * Where a mutation stands: OperationStatus is idle (nothing running), PendingStatus runs the
 * action, LoadingStatus holds a forced refresh's success for a moment before going idle.
 */
sealed class ActionResult

object PendingStatus : ActionResult()

object LoadingStatus : ActionResult()

object OperationStatus : ActionResult()
