package app.support

import androidx.compose.runtime.Composer

/** The compiled form's end of an exhaustive `when` that matched nothing. */
object SupportCalls {
    fun noWhenBranch(composer: Composer, key: Int, flag: Boolean): Throwable = NoWhenBranchMatchedException()
}
