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
    p1: LazyItemScope?,
    p2: Int,
    p3: Composer,
    p4: Int,
  ) {
    var dirty = p4
    // Compare p1 only when the caller left its bits unset; 4 means changed and 2 means same.
    if ((p4 and 6) == 0) {
      dirty = dirty or if (p3.changed(p1)) 4 else 2
    }
    // Same rule for the index p2, using 32 for changed and 16 for same.
    if ((p4 and 48) == 0) {
      dirty = dirty or if (p3.changed(p2)) 32 else 16
    }
    // Skip only if both arguments are known unchanged and no force bit is set (147 masked to 146 =
    // 2 + 16 + 128).
    if ((dirty and 147) == 146 && p3.skipping) {
      p3.skipToGroupEnd()
      return
    }
    // kind decides the cast, so an element of another type throws ClassCastException and an
    // out-of-range p2 throws IndexOutOfBoundsException.
    when (kind) {
      0 -> {
        val text = items[p2] as String
        // Each branch has its own group key, so a change of kind never reuses another branch's
        // slots.
        p3.startReplaceableGroup(-2099967997)
        Y.call(p3) { OutlinedCard(
          colors = h3_2.a(p3.consume(LocalColorScheme).h, p3),
          content = Y.with1(SelectableItemContent(text, 0)),
        ) }
        p3.endReplaceableGroup()
      }
      1 -> {
        val item = items[p2] as Cuisine
        p3.startReplaceableGroup(-1776057046)
        Y.call(p3) { ButtonBar.Cuisine(cuisine = item) }
        p3.endReplaceableGroup()
      }
      else -> {
        val employee = items[p2] as RestaurantEmployeeWithUser
        p3.startReplaceableGroup(1069887925)
        Y.call(p3) { ButtonBar.Employee(
          employee = employee,
        ) }
        p3.endReplaceableGroup()
      }
    }
  }
}
