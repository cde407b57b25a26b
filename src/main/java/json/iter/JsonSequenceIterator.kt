/*
 * Reads values one after another until the reader reports token 10. It keeps no state and checks
 * no separator.
 */
package json.iter

import V6.O_2
import V6.Q
import V6.X_2

class JsonSequenceIterator(
    private val config: U6.d_2,
    private val reader: O_2,
    private val serializer: P6.b_2<*>
) : Iterator<Any?> {

    override fun hasNext(): Boolean {
        // token 10: nothing left to read
        return reader.x() != 10.toByte()
    }

    /**
     * Each call decodes one value with a new Q reader in OBJ mode, using serializer.d() and
     * serializer.
     */
    override fun next(): Any? {
        return Q(
            config,
            X_2.OBJ,
            reader,
            serializer.d(),
            null
        ).y(serializer)
    }

}
