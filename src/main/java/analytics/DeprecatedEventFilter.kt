/*
 * Keeps a set of deprecated event names and a list of per-event deprecated-parameter configs, both
 * filled by loadSettings from a JSON string read from the result of O2.z_2.h.
 * removeDeprecatedEvents then drops matching events in place, but only once enabled is set true.
 * Both methods return early when T2.a_2.b reports true, and pass caught Throwables to T2.a_2.a.
 */
package analytics

import A2.f_2
import O2.O_2
import org.json.JSONObject

internal object DeprecatedEventFilter {
    private val eventConfigs = java.util.ArrayList<EventParamFilter>()
    private val deprecatedEventNames = java.util.HashSet<String>()
    var enabled = false

    @JvmStatic
    fun removeDeprecatedEvents(events: java.util.ArrayList<f_2>) {
        if (T2.a_2.b(DeprecatedEventFilter::class.java)) return
        try {
            if (!enabled) return
            // An explicit iterator is used so that removing during the loop does not throw
            // ConcurrentModificationException.
            val iterator = events.iterator()
            while (iterator.hasNext()) {
                val event = iterator.next()
                if (deprecatedEventNames.contains(event.d)) iterator.remove()
            }
        } catch (e: Throwable) {
            T2.a_2.a(DeprecatedEventFilter::class.java, e)
        }
    }

    @Synchronized
    fun loadSettings() {
        if (T2.a_2.b(this)) return
        try {
            val queryResult = O2.z_2.h(z2.D_2.b(), false) ?: return
            val rawJson = queryResult.n
            // A null or empty string leaves both collections unchanged.
            if (rawJson != null && rawJson.length > 0) {
                val json = JSONObject(rawJson)
                eventConfigs.clear()
                var key: String
                val keysIterator = json.keys()
                while (keysIterator.hasNext()) {
                    key = keysIterator.next()
                    // A value that is not a JSON object makes getJSONObject throw JSONException,
                    // which the catch below swallows, and that ends the loop early.
                    val entry = json.getJSONObject(key) ?: continue
                    // For {"a":{"is_deprecated_event":true},"b":{"deprecated_param":["x"]}}, "a"
                    // goes to deprecatedEventNames and "b" becomes a config with params from
                    // O_2.h.
                    if (entry.optBoolean("is_deprecated_event")) {
                        deprecatedEventNames.add(key)
                    } else {
                        val paramNames = entry.optJSONArray("deprecated_param")
                        val params = java.util.ArrayList<Any>()
                        eventConfigs.add(EventParamFilter().apply {
                            eventName = key
                            deprecatedParams = params
                            // If the array is absent, deprecatedParams stays the empty list.
                            if (paramNames != null) deprecatedParams = O_2.h(paramNames)
                        })
                    }
                }
            }
        } catch (ignored: Exception) {
        } catch (e: Throwable) {
            T2.a_2.a(this, e)
        }
    }
}
