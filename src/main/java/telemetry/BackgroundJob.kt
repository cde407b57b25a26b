/*
 * Runs one of two background tasks chosen by mode, casting its untyped constructor arguments to
 * the types that task needs. Mode 0 downloads a JSON object, stores the entry named by extra in a
 * shared holder and signals a waiting thread through a lock condition. Any other mode builds a
 * view hierarchy from a root view with the given exporters, publishes it through an
 * AtomicReference and counts down a latch.
 */
package telemetry

import android.util.Log
import android.view.View
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.android.core.ViewHierarchyEventProcessor
import io.sentry.internal.viewhierarchy.ViewHierarchyExporter
import io.sentry.protocol.ViewHierarchy
import io.sentry.protocol.ViewHierarchyNode
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class BackgroundJob(
    private val payload: Serializable,
    private val target: Any,
    private val extra: Any,
    private val lock: Any,
    private val waiter: Any,
    private val mode: Int
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // The casts below throw ClassCastException if the constructor arguments do not match the
        // chosen mode.
        if (mode == 0) {
            val connectionURL = payload as URL
            val key = (target as Ref.ObjectRef<String>)
            val kid = extra as String
            val lock = lock as ReentrantLock
            val condition = waiter as Condition
            val connection = connectionURL.openConnection() as HttpURLConnection
            try {
                val keys = connection.inputStream
                val jsonString = keys.bufferedReader().readText()
                connection.inputStream.close()
                val publicKeyJson = JSONObject(jsonString)
                val publicKey = publicKeyJson.optString(kid)
                // run returns nothing, so the result goes out through the shared holder's element;
                // a missing kid does not throw, because optString returns a default.
                key.element = publicKey
            } catch (e: Exception) {
                Log.d(
                    OpenIdKeyFetcher::class.java.name,
                    e.message ?: "Error getting public key"
                )
            } finally {
                // This runs on success and on failure, so the waiting thread is woken either way;
                // signal is called inside withLock because a Condition needs its lock held.
                connection.disconnect()
                lock.withLock {
                    condition.signal()
                }
            }
        } else {
            val atomicViewHierarchy = payload as AtomicReference<ViewHierarchy>
            val rootView = target as View
            val exporters = extra as List<ViewHierarchyExporter>
            val countDownLatch = lock as CountDownLatch
            val logger = waiter as ILogger
            try {
                val viewHierarchies = ArrayList<ViewHierarchyNode>(1)
                val viewHierarchy = ViewHierarchy(
                    "android_view_system",
                    viewHierarchies
                )
                val rootElement = ViewHierarchyEventProcessor.d(rootView)
                viewHierarchies.add(rootElement)
                ViewHierarchyEventProcessor.a(rootView, rootElement, exporters)
                // The hierarchy is stored before the latch is released, so a thread that gets past
                // the latch reads the finished value.
                atomicViewHierarchy.set(viewHierarchy)
                countDownLatch.countDown()
            } catch (e: Throwable) {
                logger.log(
                    SentryLevel.ERROR,
                    "Failed to process view hierarchy.",
                    e
                )
            }
        }
    }
}
