/*
 * Wraps a HashMap as both a MutableMap and a StateFlow of snapshots. Reads go straight to the
 * backing map. Each write (`put`, `putAll`, `remove` and `clear`) then publishes a fresh HashMap
 * copy, so collectors only ever see copies, never the live map.
 */
package app.state

import app.common.IndexedCallback
import app.log.AppLog
import kotlinx.coroutines.flow.FlowCollector as h_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.MutableStateFlow as A0_2
import kotlinx.coroutines.flow.MutableStateFlow as f0_2
import kotlinx.coroutines.flow.StateFlow as y0_2

class ObservableMap(val map: HashMap<Any?, Any?>) : y0_2<Map<Any?, Any?>>, MutableMap<Any?, Any?> {
    /**
     * Starts as an empty LinkedHashMap, which the init block at once replaces with a copy of the
     * given map.
     */
    val state: f0_2<Map<Any?, Any?>> = MutableStateFlow(LinkedHashMap<Any?, Any?>())

    /**
     * This must stay below the `state` initializer, because `syncState` reads `state` and Kotlin
     * runs initializers in declaration order.
     */
    init {
        syncState()
    }

    /**
     * Delegates to the flow, so collection never completes normally.
     */
    override suspend fun collect(collector: h_2<Map<Any?, Any?>>): Nothing {
        (state as A0_2<Map<Any?, Any?>>).collect(collector)
    }

    override val replayCache: List<Map<Any?, Any?>> get() = state.replayCache

    override val size: Int get() = map.size
    override fun containsKey(key: Any?): Boolean = map.containsKey(key)
    override fun containsValue(value: Any?): Boolean = map.containsValue(value)
    override fun get(key: Any?): Any? = map.get(key)
    /**
     * These views are the backing map's own, so changes made through them reach the flow only on
     * the next write method.
     */
    override val keys: MutableSet<Any?> get() = map.keys
    override val values: MutableCollection<Any?> get() = map.values
    override val entries: MutableSet<MutableMap.MutableEntry<Any?, Any?>> get() = map.entries
    override fun isEmpty(): Boolean = map.isEmpty()

    /**
     * This publishes even when the key is absent; the copy then equals the current snapshot, so
     * the state flow emits nothing new.
     */
    override fun remove(key: Any?): Any? {
        val result = map.remove(key)
        syncState()
        return result
    }

    override fun clear() {
        map.clear()
        syncState()
    }

    override fun put(key: Any?, value: Any?): Any? {
        val result = map.put(key, value)
        syncState()
        return result
    }

    override fun putAll(from: Map<out Any?, Any?>) {
        map.putAll(from)
        syncState()
    }

    // Publishes a snapshot copy of the backing map to the state flow
    fun syncState() {
        AppLog.log(message = IndexedCallback(this, 20))
        do {
            val stateHolder = state as A0_2<Map<Any?, Any?>>
            val current = stateHolder.value
        } while (!stateHolder.compareAndSet(current, HashMap(map)))
    }

    /**
     * This returns the latest published snapshot, not the live map. After `put(k, v)` it contains
     * k mapped to v, but it is a separate HashMap from `map`.
     */
    override val value: Map<Any?, Any?> get() = (state as A0_2<Map<Any?, Any?>>).value
}
