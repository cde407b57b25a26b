package app.routing

import com.ramcosta.composedestinations.spec.Direction

/** compose-destinations' Direction(route) as the compiled callers name it. */
object RouteUtils {
    fun normalize(route: String): Direction = Direction(route)
}
