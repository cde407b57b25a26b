package app.serialization.internal

import kotlin.reflect.KType

// Supplies the classifier of the first captured type
class TypeArgumentLambda(val caseIndex: Int, val types: List<KType>) : Function0<Any?> {
    /**
     * Every case returns the same value, and an empty list throws IndexOutOfBoundsException.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> types[0].classifier
        1 -> types[0].classifier
        else -> types[0].classifier
    }
}
