/*
 * Click handler that starts a coroutine in the held scope through Common.launch. Kind chooses what
 * the coroutine runs and how the three untyped fields are cast. Kind 0 builds a
 * ScaffoldSheetAction from two Function1 values and a SheetScaffoldState, and any other kind
 * builds an OpenRestaurantAction from a ScreenState, a Navigator and a String.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.reservation

import kotlinx.coroutines.CoroutineScope
import material.SheetScaffoldState
import navigation.Navigator
import restaurant.OpenRestaurantAction
import screen.ScreenState
import util.Common
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class ScopedLaunchAction(
    private val scope: CoroutineScope,
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        when (this.kind) {
            0 -> {
                // For kind 0, primary and secondary must be Function1 values and tertiary a
                // SheetScaffoldState, or the casts throw before anything is launched.
                Common.launch(
                    this.scope, null, 0,
                    ScaffoldSheetAction(
                        this.primary as Function1<*, *>,
                        this.secondary as Function1<*, *>,
                        this.tertiary as SheetScaffoldState,
                        null
                    ),
                    3
                )
            }

            else -> {
                // Every kind except 0 lands here, so the fields must then be a ScreenState, a
                // Navigator and a non-null String in that order, or the casts throw.
                Common.launch(
                    this.scope, null, 0,
                    OpenRestaurantAction(
                        this.primary as ScreenState,
                        this.secondary as Navigator,
                        this.tertiary as String,
                        null
                    ),
                    3
                )
            }
        }
    }
}
