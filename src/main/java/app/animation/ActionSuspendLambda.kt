/*
 * Runs target.perform() as the body of a coroutine. create builds a fresh copy bound to the new
 * completion, invoke creates that copy and calls invokeSuspend on it directly, and invokeSuspend
 * calls perform and returns Unit without ever suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.animation

import app.action.ActionTarget
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// Calls [target]'s `perform` member when the coroutine runs.
// Implements kotlin.jvm.functions.Function2.
internal class ActionSuspendLambda(
    val target: ActionTarget,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<kotlin.Unit> {
        @Suppress("UNCHECKED_CAST")
        return ActionSuspendLambda(target, completion as Continuation<Any?>)
    }

    /**
     * The scope argument only reaches create, which ignores its value, so copies differ only in
     * their completion.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        return (create(scope, completion) as ActionSuspendLambda).invokeSuspend(Result.success(kotlin.Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        target.perform()
        return kotlin.Unit
    }
}
