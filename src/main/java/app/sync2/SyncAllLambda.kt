package app.sync2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

internal class SyncAllLambda(private val manager: ConfigViewModel) {
    @Suppress()
    suspend operator fun invoke(scope: CoroutineScope) {
        // Starts the four loaders in parallel and waits for all of them
        val jobs = listOf(scope.launch { LoadOptionsLambda(manager)(this) }, scope.launch { RetrySyncLambda(manager)(this) }, scope.launch { LoadItemsLambda(manager)(this) }, scope.launch { LoadLabelsLambda(manager)(this) })
        // joinAll suspends until every launched job completes, so this call returns only after all
        // four loaders have finished.
        jobs.joinAll()
    }

}
