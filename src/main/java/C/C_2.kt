/*
 * Exposes Compose's internal ColumnScopeInstance as a public ColumnScope value; the file-level
 * suppressions allow reaching it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package C

import androidx.compose.foundation.layout.ColumnScope

object C_2 {
    val a: ColumnScope = androidx.compose.foundation.layout.ColumnScopeInstance
}
