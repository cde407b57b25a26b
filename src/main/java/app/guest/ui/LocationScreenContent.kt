/*
 * Captures every argument of ButtonBar.LocationScreen in fields, so the screen can be run later as
 * a (Composer, Int) lambda. Each call renders it again with the same captured values and
 * callbacks.
 */
package app.guest.ui

import E8.LocationModel
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.search.ViewState as DisplayMode
import app.ui2.ButtonBar

internal class LocationScreenContent(private val modifier: Modifier, private val displayMode: DisplayMode, private val onBack: () -> Unit, private val onSelect: (Any?) -> Unit, private val query: String, private val onQueryChangeCallback: (String) -> Unit, private val onSearch: () -> Unit, private val location: LocationModel, private val enabled: Boolean, private val onShare: () -> Unit, private val onClear: () -> Unit, private val changed: Int, private val changed1: Int, private val defaults: Int) : (Composer, Int) -> Unit {
    fun render(composer: Composer, flags: Int) {
        // The flags argument is ignored. changed is ORed with 1 before going through W2.b_2.b1,
        // changed1 goes through b1 unaltered, and defaults is passed on untouched.
        ButtonBar.LocationScreen(modifier, displayMode, onBack, onSelect, query, onQueryChangeCallback, onSearch, location, enabled, onShare, onClear, composer, W2.b_2.b1(changed or 1), W2.b_2.b1(changed1), defaults);
    }

    override fun invoke(composer: Composer, flags: Int) {
        this.render(composer, flags);
    }
}
