/*
 * Holds the arguments of one ButtonBar composable so that Compose can call it again on
 * recomposition. invoke casts the stored subject and callback back to the types the chosen
 * composable needs, then passes checked, the Composer and b_2.b1(switchingKey or 0x1). The
 * four-argument constructor fixes kind to 1 and stores the permission and manual-selection
 * callbacks in subject and callback.
 */
package app.ui.screens

import W2.b_2
import androidx.compose.runtime.Composer
import components.ButtonBar
import app.restaurant.catalog.MenuSection

/**
 * Recomposition callback for a labeled toggle, the location permission prompt or a menu section;
 * [kind] selects which.
 */
public class LabelLambda : Function2<Any?, Any?, Unit> {

    /**
     * subject and callback are untyped so that one class serves all three kinds; their real types
     * depend on kind and are checked only by the casts in invoke.
     */
    public val subject: Any?
    public val callback: Function<*>?
    public val checked: Boolean
    public val switchingKey: Int
    public val kind: Int

    public constructor(subject: Any?, checked: Boolean, callback: Function<*>?, switchingKey: Int, kind: Int) {
        this.subject = subject
        this.callback = callback
        this.checked = checked
        this.switchingKey = switchingKey
        this.kind = kind
    }

    public constructor(
        checked: Boolean,
        requestLocationPermission: Function0<Unit>?,
        onManuallySelectLocation: Function0<Unit>?,
        switchingKey: Int
    ) {
        // Order matters: kind 1 casts subject to the permission request callback and callback to
        // the manual selection callback, in that position order.
        this.subject = requestLocationPermission
        this.callback = onManuallySelectLocation
        this.checked = checked
        this.switchingKey = switchingKey
        this.kind = 1
    }

    public override fun invoke(composer: Any?, changed: Any?) {
        when (kind) {
            0 -> {
                composer as Composer
                changed as Int
                ButtonBar.LabeledToggle(
                    subject as String, checked, callback as Function1<*, *>,
                    composer, b_2.b1(switchingKey or 0x1)
                )
            }
            1 -> {
                composer as Composer
                changed as Int
                ButtonBar.LocationPermissionPrompt(
                    checked, subject as Function0<*>, callback as Function0<*>,
                    composer, b_2.b1(switchingKey or 0x1)
                )
            }
            else -> {
                composer as Composer
                changed as Int
                ButtonBar.MenuSectionItem(
                    subject as MenuSection, checked,
                    callback as Function0<*>,
                    composer, b_2.b1(switchingKey or 0x1)
                )
            }
        }
    }
}
