package app.routing

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.spec.Direction

/** compose-destinations' DestinationsNavigator.navigate (no options) under the holder name the compiled code calls. */
object AppLog {
    fun navigate(navigator: DestinationsNavigator, direction: Direction) {
        navigator.navigate(direction)
    }

    /** The `$default` form: [builder] (a NavOptionsBuilder lambda) sets the options when given. */
    fun navigate(navigator: DestinationsNavigator, direction: Direction, builder: ((Any) -> Any)?, mask: Int) {
        if (builder == null) navigator.navigate(direction) else navigator.navigate(direction) { builder(this) }
    }
}
