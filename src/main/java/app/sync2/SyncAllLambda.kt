package app.sync2

import app.coroutines.CoroutineBridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll

internal class SyncAllLambda(private val manager: ConfigViewModel) {
    @Suppress()
    suspend operator fun invoke(scope: CoroutineScope) {
        // Starts the four loaders in parallel and waits for all of them
        val jobs = listOf(CoroutineBridge.launch(scope, null, LoadOptionsLambda(manager)::invoke), CoroutineBridge.launch(scope, null, RetrySyncLambda(manager)::invoke), CoroutineBridge.launch(scope, null, LoadItemsLambda(manager)::invoke), CoroutineBridge.launch(scope, null, LoadLabelsLambda(manager)::invoke))
        // joinAll suspends until every launched job completes, so this call returns only after all
        // four loaders have finished.
        jobs.joinAll()
    }

}
