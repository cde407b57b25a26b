package A2

import androidx.compose.runtime.Composer

object t_2 {
    /** The error a compiled `when` without a matching branch throws (the group key names the branch site). */
    fun n(composer: Composer, key: Int, isNode: Boolean): Throwable = IllegalStateException("Unexpected branch $key")
}
