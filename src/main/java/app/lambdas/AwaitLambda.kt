/*
 * Observes kind 0 of ActionLambda, the check that the transition's current and target states are
 * both PostExit, as a snapshot flow and collects it into a FlingStep.
 */
package app.lambdas

import runtime.ValueProducerScope
import runtime.ValueState
import snapshots.SnapshotFlows
import transition.StateTransition

class AwaitLambda(val host: StateTransition<*>, val flow: ValueState<*>) : suspend (ValueProducerScope<*>) -> Unit {
    override suspend fun invoke(step: ValueProducerScope<*>) {
        val task = SnapshotFlows.observe(ActionLambda(host, 0))
        task.collect(FlingStep(step, host, flow, 0))
    }
}
