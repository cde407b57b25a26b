package definition.parameters

import kotlin.reflect.KClass

open class DefinitionParameters(val _values: List<Any> = arrayListOf()) {

    var position: Int = 0

    val preferFirst: Boolean? = null

    // Returns the value at the current position if it is a clazz instance and moves on, unless already at the last one
    fun <T : Any> takeNext(clazz: KClass<*>): T? {
        // Throws on an empty list; find checks for emptiness before calling this.
        val element = _values[position].takeIf { clazz.isInstance(it) } as T?

        return element?.also {
            // Position stops at the last index, so later calls keep reading the last value instead
            // of running past the end.
            if (position < _values.lastIndex) {
                position++
            }
        }
    }

    // null: positional value first, then the first clazz instance; true: positional only; false: first clazz instance only
    open fun <T : Any> find(clazz: KClass<*>): T? = if (_values.isNotEmpty()) {
        if (preferFirst == null) {
            takeNext(clazz)
                ?: _values.firstOrNull { clazz.isInstance(it) } as T?
        } else if (preferFirst == true) {
            takeNext(clazz)
        } else _values.firstOrNull { clazz.isInstance(it) } as T?
    } else null

    final override fun toString(): String = "DefinitionParameters${_values.toList()}"
}
