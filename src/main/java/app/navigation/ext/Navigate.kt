package app.navigation.ext

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.spec.Direction

/** DestinationsNavigator.navigate with its options block as the compiled callers pass it (a lambda of NavOptionsBuilder). */
fun DestinationsNavigator.navigate(direction: Direction, builder: (Any?) -> Any?) = navigate(direction) { builder(this) }
