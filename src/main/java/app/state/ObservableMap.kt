package app.state

import app.common.IndexedCallback
import b4.b_2
import app.callbacks.A0_2
import app.callbacks.f0_2
import app.callbacks.h_2
import app.callbacks.m0_2
import app.callbacks.y0_2

class ObservableMap(val map: HashMap<Any?, Any?>) : y0_2<Map<Any?, Any?>>, MutableMap<Any?, Any?> {
    /**
     * Declared before init so syncState finds it set; placed after init, syncState would read it
     * as null.
     */
    val state: f0_2<Map<Any?, Any?>> = m0_2.b(LinkedHashMap<Any?, Any?>())

    init {
        syncState()
    }

    /**
     * The Nothing return type means collecting never completes normally.
     */
    override suspend fun a(collector: h_2<Map<Any?, Any?>>): Nothing {
        (state as A0_2<Map<Any?, Any?>>).a(collector)
    }

    override val size: Int get() = map.size
    override fun containsKey(key: Any?): Boolean = map.containsKey(key)
    override fun containsValue(value: Any?): Boolean = map.containsValue(value)
    override fun get(key: Any?): Any? = map.get(key)
    /**
     * Changes made through keys, values or entries reach map but skip syncState, so state keeps
     * the previous snapshot.
     */
    override val keys: MutableSet<Any?> get() = map.keys
    override val values: MutableCollection<Any?> get() = map.values
    override val entries: MutableSet<MutableMap.MutableEntry<Any?, Any?>> get() = map.entries
    override fun isEmpty(): Boolean = map.isEmpty()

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
        b_2.R0(null, null, IndexedCallback(this, 20), 7)
        // Retries until stateHolder.h accepts the read value and a fresh HashMap copy; the copy
        // keeps later writes to map out of the published map.
        do {
            val stateHolder = state as A0_2<Map<Any?, Any?>>
            val current = stateHolder.value
        } while (!stateHolder.h(current, HashMap(map)))
    }

    override val value: Map<Any?, Any?> get() = (state as A0_2<Map<Any?, Any?>>).value
}
