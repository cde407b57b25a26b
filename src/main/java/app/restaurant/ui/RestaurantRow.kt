/*
 * Renders one restaurant card as a padded column that holds three things: a header row with the
 * name, a distance or address line and a "More" button; a 4dp spacer; and a footer row with a
 * horizontal lazy list and an optional result count. Each Column or Row node is built by hand. The
 * code opens it with startReusableNode, creates or reuses it depending on inserting, sets its
 * measure policy, locals, key hash and modifier through Updater, and closes it with endNode. The
 * endNode calls must mirror the opens exactly, or the slot table and node tree fall out of step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.restaurant.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Button
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.model.restaurants.Restaurant
import app.init.LambdaDispatcher
import C.b
import C.c
import U.g
import U.j
import app.ui.text.TextStyles

/**
 * A null distanceMeters shows the address instead of a distance, and a resultCount of zero or less
 * hides the count.
 */
class RestaurantRow(
  private val restaurant: Restaurant,
  private val distanceMeters: Double?,
  private val onClick: (Restaurant) -> Unit,
  private val resultCount: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    // Mask 11 includes bit value 1, so a forced call never matches 2 and always rebuilds the card.
    if ((!((p2 and 11) == 2 && p1.skipping))) {
      val modifier = Modifier
      val spacing = 8.dp
      val padding = modifier.padding(spacing, spacing)
      val topArrangement = Arrangement.Top
      val startAlignment = Alignment.Start
      val columnPolicy = columnMeasurePolicy(topArrangement, startAlignment, p1, 0)
      val columnKeyHash = p1.compoundKeyHash
      val columnLocals = p1.currentCompositionLocalMap
      val columnModifier = p1.materialize(padding)
      val constructor = ComposeUiNode.Constructor
      // Checked once and reused for all four nodes below.
      val hasApplier = p1.applier is Applier<*>
      if (!hasApplier) {
        invalidApplier()
      }
      // Opens the outer column, which stays open until the last endNode; header, details and
      // footer nodes nest inside it.
      p1.startReusableNode()
      // On first composition a fresh node is created; on later passes the existing node is reused
      // and only its properties are updated.
      if (p1.inserting) {
        p1.createNode(constructor)
      } else {
        p1.useNode()
      }
      val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
      Updater<ComposeUiNode>(p1).set(columnPolicy, setMeasurePolicy)
      val setLocals = ComposeUiNode.SetResolvedCompositionLocals
      Updater<ComposeUiNode>(p1).set(columnLocals, setLocals)
      val setKeyHash = ComposeUiNode.SetCompositeKeyHash
      Updater<ComposeUiNode>(p1).set(columnKeyHash, setKeyHash)
      val setModifier = ComposeUiNode.SetModifier
      Updater<ComposeUiNode>(p1).set(columnModifier, setModifier)

      // Header row: details column and the "More" button
      val centerVertically = Alignment.CenterVertically
      // The header row aligns its children vertically to the center, so the details column and the
      // button line up regardless of text height.
      val headerPolicy = rowMeasurePolicy(Arrangement.Start, centerVertically, p1, 48)
      val headerKeyHash = p1.compoundKeyHash
      val headerLocals = p1.currentCompositionLocalMap
      val headerModifier = p1.materialize(modifier)
      if (!hasApplier) {
        invalidApplier()
      }
      p1.startReusableNode()
      if (p1.inserting) {
        p1.createNode(constructor)
      } else {
        p1.useNode()
      }
      Updater<ComposeUiNode>(p1).set(headerPolicy, setMeasurePolicy)
      Updater<ComposeUiNode>(p1).set(headerLocals, setLocals)
      Updater<ComposeUiNode>(p1).set(headerKeyHash, setKeyHash)
      Updater<ComposeUiNode>(p1).set(headerModifier, setModifier)
      val rowScope = RowScopeInstance
      // The end padding keeps 8dp between the details column and the button.
      val detailsModifier = rowScope.b(modifier, true).padding(end = spacing)
      val detailsPolicy = columnMeasurePolicy(topArrangement, startAlignment, p1, 0)
      val detailsKeyHash = p1.compoundKeyHash
      val detailsLocals = p1.currentCompositionLocalMap
      val materializedDetails = p1.materialize(detailsModifier)
      if (!hasApplier) {
        invalidApplier()
      }
      p1.startReusableNode()
      if (p1.inserting) {
        p1.createNode(constructor)
      } else {
        p1.useNode()
      }
      Updater<ComposeUiNode>(p1).set(detailsPolicy, setMeasurePolicy)
      Updater<ComposeUiNode>(p1).set(detailsLocals, setLocals)
      Updater<ComposeUiNode>(p1).set(detailsKeyHash, setKeyHash)
      Updater<ComposeUiNode>(p1).set(materializedDetails, setModifier)
      val restaurant = restaurant
      val typographyLocal = LocalTypography
      Y.call(p1) { Text(
        text = restaurant.name,
        style = p1.consume(typographyLocal).g,
      ) }
      val distanceMeters = distanceMeters
      // The two branches use different replaceable-group keys, so switching between distance and
      // address replaces the group rather than mixing their slots.
      if (distanceMeters != null) {
        p1.startReplaceableGroup(743321411)
        // 1609 meters per mile
        Y.call(p1) { Text(
          text = String.format("%.2f mi away", distanceMeters / 1609),
        ) }
        p1.endReplaceableGroup()
      } else {
        p1.startReplaceableGroup(743458431)
        // A long address is cut to one line with an ellipsis.
        Y.call(p1) { Text(
          text = restaurant.address,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
        ) }
        p1.endReplaceableGroup()
      }
      // Closes the details column, so the Button is added as its sibling inside the header row.
      p1.endNode()
      Y.call(p1) { Button(
        onClick = { onClick(restaurant) },
        content = Y.with1(ComposableSingletons.moreButtonContent),
      ) }
      // Closes the header row; the spacer and footer that follow are children of the outer column.
      p1.endNode()

      val gap = 4.dp
      Y.call(p1) { Spacer(modifier.height(gap)) }

      // Footer row: list content and the result count
      val spaceBetween = Arrangement.SpaceBetween
      // Full width with SpaceBetween places the lazy row at the start and the count at the far
      // end.
      val footerModifier = modifier.fillMaxWidth(1.0f)
      val footerPolicy = rowMeasurePolicy(spaceBetween, Alignment.Top, p1, 6)
      val footerKeyHash = p1.compoundKeyHash
      val footerLocals = p1.currentCompositionLocalMap
      val materializedFooter = p1.materialize(footerModifier)
      if (!hasApplier) {
        invalidApplier()
      }
      p1.startReusableNode()
      if (p1.inserting) {
        p1.createNode(constructor)
      } else {
        p1.useNode()
      }
      Updater<ComposeUiNode>(p1).set(footerPolicy, setMeasurePolicy)
      Updater<ComposeUiNode>(p1).set(footerLocals, setLocals)
      Updater<ComposeUiNode>(p1).set(footerKeyHash, setKeyHash)
      Updater<ComposeUiNode>(p1).set(materializedFooter, setModifier)
      // Items are spaced by the same 4dp gap, and the list content comes from LambdaDispatcher
      // built with this restaurant.
      Y.call(p1) { LazyRow(
        modifier = rowScope.c(rowScope.b(modifier, true)),
        horizontalArrangement = Arrangement.spacedBy(gap),
        content = { LambdaDispatcher(restaurant, 10)(this) },
      ) }
      // The group wraps the conditional count so that its appearing or disappearing is tracked as
      // one unit.
      p1.startReplaceableGroup(-1076208402)
      val resultCount = resultCount
      if (resultCount > 0) {
        Y.call(p1) { Spacer(modifier.width(spacing)) }
        // The suffix drops "s" only for exactly one: 1 gives "1 result", and 3 gives "3 results".
        Y.call(p1) { Text(
          text =
            "$resultCount result${if (resultCount == 1) "" else "s"}",
          modifier = rowScope.c(modifier),
          style = TextStyles.derive(p1.consume(typographyLocal).j),
        ) }
      }
      p1.endReplaceableGroup()
      // Closes the footer row first and then the outer column, in reverse order of opening.
      p1.endNode()
      p1.endNode()
    } else {
      p1.skipToGroupEnd()
    }
  }
}
