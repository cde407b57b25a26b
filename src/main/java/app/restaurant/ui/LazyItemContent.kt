@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.restaurant.ui

import U.h3_2
import app.restaurant.catalog.Cuisine
import app.employee.RestaurantEmployeeWithUser
import app.ui.components.ButtonBar
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import U.h

class LazyItemContent(
  private val kind: Int,
  private val items: List<Any?>,
) : Function4<LazyItemScope?, Int, Composer, Int, Unit> {
  override fun invoke(
    scope: LazyItemScope?,
    index: Int,
    composer: Composer,
    changed: Int,
  ) {
    var dirty = changed
    // Compare scope only when the caller left its bits unset; 4 means changed and 2 means same.
    if ((changed and 6) == 0) {
      dirty = dirty or if (composer.changed(scope)) 4 else 2
    }
    // Same rule for index, using 32 for changed and 16 for same.
    if ((changed and 48) == 0) {
      dirty = dirty or if (composer.changed(index)) 32 else 16
    }
    // Skip only if both arguments are known unchanged and no force bit is set (147 masked to 146 =
    // 2 + 16 + 128).
    if ((dirty and 147) == 146 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    // kind decides the cast, so an element of another type throws ClassCastException and an
    // out-of-range index throws IndexOutOfBoundsException.
    when (kind) {
      0 -> {
        val text = items[index] as String
        // Each branch has its own group key, so a change of kind never reuses another branch's
        // slots.
        composer.startReplaceableGroup(-2099967997)
        Y.call(composer) { OutlinedCard(
          colors = h3_2.a(composer.consume(LocalColorScheme).h, composer),
          content = Y.with1(SelectableItemContent(text, 0)),
        ) }
        composer.endReplaceableGroup()
      }
      1 -> {
        val item = items[index] as Cuisine
        composer.startReplaceableGroup(-1776057046)
        Y.call(composer) { ButtonBar.Cuisine(cuisine = item) }
        composer.endReplaceableGroup()
      }
      else -> {
        val employee = items[index] as RestaurantEmployeeWithUser
        composer.startReplaceableGroup(1069887925)
        Y.call(composer) { ButtonBar.Employee(
          employee = employee,
        ) }
        composer.endReplaceableGroup()
      }
    }
  }
}
