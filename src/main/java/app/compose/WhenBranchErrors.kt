package app.compose

import androidx.compose.runtime.Composer

/** A `when` over a sealed type that matched no branch, inside a composable: the group opened for it, then the error. */
object WhenBranchErrors {
    fun noWhenBranchMatched(composer: Composer, key: Int, unused: Boolean): Throwable {
        composer.startReplaceGroup(key)
        composer.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }
}
