/*
 * Turns a suspending block into a Resource through AppUtils.runResourceRequest.
 */
package app.mutation

import app.common.AppUtils
import app.resource.Resource

class SuspendBlockRunner<T : Any>(private val block: suspend () -> T) {
    suspend operator fun invoke(): Resource<T> = AppUtils.runResourceRequest(block)
}
