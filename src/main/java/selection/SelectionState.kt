package selection

/**
 * A state holding the currently selected item, if any.
 */
interface SelectionState<T> {
    fun selectedItem(): T?
}
