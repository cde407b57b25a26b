package actions

import androidx.compose.runtime.Composer

/**
 * The button contents of SearchBarContent kinds 1 and 2. Their content is not in the recovered build (no caller
 * reaches these kinds), so drawing one fails.
 */
object Lambdas {
    @JvmField
    val iconButtonContent: Any = { _: Any?, _: Composer, _: Int -> lost() }

    @JvmField
    val textButtonContent: Any = { _: Any?, _: Composer, _: Int -> lost() }

    private fun lost(): Nothing = throw NotImplementedError("the button's content is not in the recovered build")
}
