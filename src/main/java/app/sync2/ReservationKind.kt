package app.sync2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** [flow] with each value passed through [SuspendAction] of [kind]: 0 the reservation, else the current user's guest. */
class ReservationKind<T>(private val flow: Flow<*>, private val viewModel: ConfigViewModel, private val kind: Int) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        @Suppress("UNCHECKED_CAST")
        flow.collect(SuspendAction(collector as FlowCollector<Any?>, viewModel, kind))
    }
}
