/*
 * Iterates over the elements of one top-level array, decoding each with serializer through a new Q
 * reader in OBJ mode. finished stops hasNext once the array has closed, and first decides whether
 * next must consume a comma.
 */
package json.iter

import V6.O_2
import V6.Q
import V6.X_2

class JsonArrayIterator(
    private val config: U6.d_2,
    private val reader: O_2,
    private val serializer: P6.b_2<*>
) : Iterator<Any?> {

    private var finished: Boolean = false
    private var first: Boolean = true

    override fun hasNext(): Boolean {
        if (finished) {
            return false
        }
        // token 9 closes the wrapping array, token 8 would open another one
        if (reader.x() == 9.toByte()) {
            finished = true
            reader.g(9.toByte())
            // After the closing token, leftover input is checked. A following array start calls
            // reader.r with the message; any other leftover calls reader.p().
            if (reader.x() != 10.toByte()) {
                if (reader.x() == 8.toByte()) {
                    reader.r("There is a start of the new array after the one parsed to sequence. ARRAY_WRAPPED mode doesn't merge consecutive arrays.\nIf you need to parse a stream of arrays, please use WHITESPACE_SEPARATED mode instead.")
                }
                reader.p()
            }
            return false
        }
        if (reader.x() == 10.toByte()) {
            if (!finished)
                reader.s(9.toByte(), true)
        }
        return true
    }

    override fun next(): Any? {
        // The first element needs no separator; each later one calls reader.h(','). For [1,2], the
        // second next() consumes the comma before decoding 2.
        if (first) {
            first = false
        } else {
            reader.h(',')
        }
        return Q(
            config,
            X_2.OBJ,
            reader,
            serializer.d(),
            null
        ).y(serializer)
    }
}
