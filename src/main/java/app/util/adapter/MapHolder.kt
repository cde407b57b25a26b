package app.util.adapter

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Keeps a map snapshot in a volatile field and looks keys up in it.
 */
public class MapHolder constructor() {

    /**
     * The updater finds this field by the name "current", so renaming it breaks the updater.
     */
    @Volatile
    private var current: Any = emptyMap<Any, Any>()

    public fun lookup(obj: Any): Any? {
        // Reads the volatile field once; returns null when the key is absent.
        return (current as Map<*, *>)[obj]
    }

    public companion object {
        // Updater bound to the "current" field by name.
        private val atomic = AtomicReferenceFieldUpdater.newUpdater(
            MapHolder::class.java, Any::class.java, "current"
        )
    }
}
