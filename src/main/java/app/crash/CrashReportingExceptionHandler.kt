/*
 * Wraps a previously installed uncaught-exception handler. When a thread dies, it walks the
 * throwable and its causes frame by frame, and the first frame that b_2.C0 accepts triggers g_2.y
 * and d_2.j with a_2.CrashReport on the original throwable. The crash is then always delegated.
 */
package app.crash

import M3.g_2
import Q2.a_2
import T3.d_2
import W2.b_2

class CrashReportingExceptionHandler(
    val defaultHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    companion object {
        val TAG = CrashReportingExceptionHandler::class.java.canonicalName

        var instance: CrashReportingExceptionHandler? = null
    }

    /**
     * Reports the crash once if any frame in the cause chain matches, then hands it to the previous handler.
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        var previous: Throwable? = null
        var current: Throwable? = e

        main@
        // Comparing against previous stops the loop on a throwable whose cause is itself.
        while (current != null && current !== previous) {
            for (stackTraceElement in current.stackTrace) {
                if (b_2.C0(stackTraceElement)) {
                    g_2.y(e)
                    d_2.j(e, a_2.CrashReport).b()
                    // The labelled break leaves the cause-chain walk as well as the frame loop.
                    break@main
                }
            }
            previous = current
            current = current.cause
        }
        // Delegation runs whether or not a report was made; with a null previous handler nothing
        // further happens here.
        defaultHandler?.uncaughtException(t, e)
    }
}
