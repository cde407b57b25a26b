/*
 * Draws a restaurant in a layout picked by kind: 0 gives a column with the image above the name,
 * cuisine and price, 1 gives a row with the image beside those details, and any other value gives
 * opening hours or loading placeholders. Kinds 0 and 1 go through renderCard with a ColumnScope,
 * while other kinds read the first argument as a Boolean. Every V call is later matched by
 * r(false) and every Z call by r(true), innermost first, so a block must be added or removed
 * together with its closing call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.restaurant.ui2

import C.D0_2
import C.m_2
import C.z_2
import I0.l_2
import U.I6_2
import U.S6_2
import W0.D_2
import Y.n_2
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.layout.ContentScale
import app.restaurant.catalog.RestaurantDayHourDetail
import androidx.compose.material3.Typography
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import app.model.restaurants.Restaurant
import app.restaurant.catalog.BookingBarContent
import j2.w_2
import C.a
import U.g
import Y.g
import Y.h
import U.h
import Y.A
import Y.K
import Y.O
import Y.P
import Y.V
import Y.Z
import Y.a
import Y.f0
import Y.i0
import Y.m
import Y.n
import Y.r
import Y.l

/**
 * restaurant supplies every text and image shown. kind is read by both invoke and renderCard, so
 * an instance keeps the layout it was built with. Because it implements Function3, it can be
 * passed wherever an (Any?, Composer, Int) -> Unit is expected.
 */
class RestaurantCard(val restaurant: Restaurant, val kind: Int) : Function3<Any?, Composer, Int, Unit> {

    /**
     * Kind 0 builds an outer column holding the image, a call to a_2.e and a padded details
     * column. Any other kind builds an outer row holding the image and the padded details column.
     * Both details columns hold the bold name, a call to a_2.e and a row with cuisine and price.
     */
    fun renderCard(scope: ColumnScope, composer: Composer, changed: Int) {
        // Both branches share these values: horizontalAlignment goes to every z_2.a column policy,
        // verticalAlignment goes to every D0_2.b row policy, and localModifier is the base of
        // every modifier chain.
        val horizontalAlignment = k0.b_2.m
        val verticalAlignment = k0.b_2.j
        val localModifier = k0.o_2.b
        when (kind) {
            0 -> {
                // Drawing is skipped only when changed masked with 0x51 equals exactly 0x10 and
                // A() returns true. For example, changed 0x10 can skip, while 0x11 stays 0x11
                // after masking and always draws.
                if ((changed and 0x51) == 0x10) {
                    val skipping = composer
                    if (skipping.A()) {
                        skipping.P()
                        return
                    }
                }
                val arrangement = m_2.c
                val columnPolicy = z_2.a(arrangement, horizontalAlignment, composer, 0)
                val impl = composer
                val columnHash = impl.P
                val columnLocals = impl.n()
                val columnModifier = b4.b_2.V0(composer, localModifier)
                val constructor = l_2.b
                // This check is computed once and reused for every nested layout below. Whenever a
                // is not an Applier, C2.d_2.I() runs before each layout is started.
                val hasApplier = impl.a is Applier<*>
                if (!hasApplier) {
                    C2.d_2.I()
                }
                impl.Z()
                // O decides between m with the shared constructor l_2.b and i0, and the same
                // choice repeats for each nested layout.
                if (impl.O) impl.m(constructor) else impl.i0()
                val setMeasurePolicy = l_2.f
                W2.b_2.U0(composer, columnPolicy, setMeasurePolicy)
                val setLocals = l_2.e
                W2.b_2.U0(composer, columnLocals, setLocals)
                val setHash = l_2.g
                // The hash setter runs only when O is set or K() differs from the P value captured
                // before Z(); otherwise the call is skipped.
                if (impl.O || impl.K() != columnHash) {
                    u1.b_2.l(columnHash, impl, columnHash, setHash)
                }
                val setModifier = l_2.d
                W2.b_2.U0(composer, columnModifier, setModifier)
                // Top image
                w_2.a(
                    e6.g_2.Z(restaurant.images),
                    "Restaurant ${restaurant.name} image",
                    androidx.compose.foundation.layout.e_2.c(localModifier, 0.7f),
                    null,
                    ContentScale.Crop,
                    RestaurantCardSlots.imageStateContent,
                    composer,
                    1_573_248,
                    4_024
                )
                androidx.compose.foundation.layout.a_2.e(scope.a(localModifier, 1.0f), composer)
                // The padding of 8 applies only to the details column; the image above was built
                // from the bare localModifier.
                val paddedModifier = androidx.compose.foundation.layout.a_2.o(localModifier, 8)
                val detailsPolicy = z_2.a(arrangement, horizontalAlignment, composer, 0)
                val detailsHash = impl.P
                val detailsLocals = impl.n()
                val detailsModifier = b4.b_2.V0(composer, paddedModifier)
                if (!hasApplier) {
                    C2.d_2.I()
                }
                impl.Z()
                if (impl.O) impl.m(constructor) else impl.i0()
                W2.b_2.U0(composer, detailsPolicy, setMeasurePolicy)
                W2.b_2.U0(composer, detailsLocals, setLocals)
                if (impl.O || impl.K() != detailsHash) {
                    u1.b_2.l(detailsHash, impl, detailsHash, setHash)
                }
                W2.b_2.U0(composer, detailsModifier, setModifier)
                val bold = D_2.v
                val typography = S6_2.a
                // The value read through l is cast to Material3 Typography, so a value of any
                // other type throws ClassCastException. The card title uses its h style.
                val titleStyle = (impl.l(typography) as Typography).h
                I6_2.b(
                    restaurant.name, null, 0L, 0L, null, bold, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    titleStyle, composer, 196608, 3120, 55262
                )
                androidx.compose.foundation.layout.a_2.e(scope.a(localModifier, 1.0f), composer)
                // The info row spaces its children by m_2.g(4) and passes 6 as its flag, where the
                // outer and details policies pass 0.
                val infoPolicy = D0_2.b(m_2.g(4), verticalAlignment, composer, 6)
                val infoHash = impl.P
                val infoLocals = impl.n()
                val infoModifier = b4.b_2.V0(composer, localModifier)
                if (!hasApplier) {
                    C2.d_2.I()
                }
                impl.Z()
                if (impl.O) impl.m(constructor) else impl.i0()
                W2.b_2.U0(composer, infoPolicy, setMeasurePolicy)
                W2.b_2.U0(composer, infoLocals, setLocals)
                if (impl.O || impl.K() != infoHash) {
                    u1.b_2.l(infoHash, impl, infoHash, setHash)
                }
                W2.b_2.U0(composer, infoModifier, setModifier)
                // Cuisine goes through e6.g_2.e0 with the string ", " and 62 as its last argument.
                I6_2.b(
                    e6.g_2.e0(restaurant.cuisine, ", ", null, null, null, 62), null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
                // This group is opened before the null check on priceScale and closed by r(false)
                // after it, whether or not any price text is drawn.
                impl.V(1974940554)
                val priceLevel = restaurant.priceScale
                if (priceLevel != null) {
                    // A level of 3 draws a bullet and then $$$. A null priceScale, or a level of 0
                    // or below, draws neither text.
                    val level = priceLevel.toInt()
                    // Price level shown as repeated dollar signs
                    if (level > 0) {
                        I6_2.b(
                            "\u2022", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 6, 0, 131070
                        )
                        I6_2.b(
                            "\$".repeat(level), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 0, 0, 131070
                        )
                    }
                }
                // r(false) matches the price V call. The three r(true) calls then match the Z
                // calls of the info row, the details column and the outer column, in that order.
                impl.r(false)
                impl.r(true)
                impl.r(true)
                impl.r(true)
            }
            else -> {
                if ((changed and 0x51) == 0x10) {
                    val skipping = composer
                    if (skipping.A()) {
                        skipping.P()
                        return
                    }
                }
                // The outer layout here is a row policy from D0_2.b with arrangement m_2.a and
                // flag 0.
                val rowPolicy = D0_2.b(m_2.a, verticalAlignment, composer, 0)
                val impl = composer
                val rowHash = impl.P
                val rowLocals = impl.n()
                val rowModifier = b4.b_2.V0(composer, localModifier)
                val constructor = l_2.b
                val hasApplier = impl.a is Applier<*>
                if (!hasApplier) {
                    C2.d_2.I()
                }
                impl.Z()
                if (impl.O) impl.m(constructor) else impl.i0()
                val setMeasurePolicy = l_2.f
                W2.b_2.U0(composer, rowPolicy, setMeasurePolicy)
                val setLocals = l_2.e
                W2.b_2.U0(composer, rowLocals, setLocals)
                val setHash = l_2.g
                if (impl.O || impl.K() != rowHash) {
                    u1.b_2.l(rowHash, impl, rowHash, setHash)
                }
                val setModifier = l_2.d
                W2.b_2.U0(composer, rowModifier, setModifier)
                // The image gets e_2.d with 0.25f instead of the card's e_2.c with 0.7f. It also
                // uses RestaurantRowSlots.imageStateContent instead of the card's slot content;
                // the other arguments match the card.
                w_2.a(
                    e6.g_2.Z(restaurant.images),
                    "Restaurant ${restaurant.name} image",
                    androidx.compose.foundation.layout.e_2.d(localModifier, 0.25f),
                    null,
                    ContentScale.Crop,
                    RestaurantRowSlots.imageStateContent,
                    composer,
                    1_573_248,
                    4_024
                )
                // Unlike the card, the title here uses Typography.g rather than Typography.h, and the image
                // sits beside the details column.
                val paddedModifier = androidx.compose.foundation.layout.a_2.o(localModifier, 8)
                val detailsPolicy = z_2.a(m_2.c, horizontalAlignment, composer, 0)
                val detailsHash = impl.P
                val detailsLocals = impl.n()
                val detailsModifier = b4.b_2.V0(composer, paddedModifier)
                if (!hasApplier) {
                    C2.d_2.I()
                }
                impl.Z()
                if (impl.O) impl.m(constructor) else impl.i0()
                W2.b_2.U0(composer, detailsPolicy, setMeasurePolicy)
                W2.b_2.U0(composer, detailsLocals, setLocals)
                if (impl.O || impl.K() != detailsHash) {
                    u1.b_2.l(detailsHash, impl, detailsHash, setHash)
                }
                W2.b_2.U0(composer, detailsModifier, setModifier)
                val bold = D_2.v
                val typography = S6_2.a
                val titleStyle = (impl.l(typography) as Typography).g
                I6_2.b(
                    restaurant.name, null, 0L, 0L, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, composer, 196608, 0, 65502
                )
                androidx.compose.foundation.layout.a_2.e(scope.a(localModifier, 1.0f), composer)
                val infoPolicy = D0_2.b(m_2.g(4), verticalAlignment, composer, 6)
                val infoHash = impl.P
                val infoLocals = impl.n()
                val infoModifier = b4.b_2.V0(composer, localModifier)
                if (!hasApplier) {
                    C2.d_2.I()
                }
                impl.Z()
                if (impl.O) impl.m(constructor) else impl.i0()
                W2.b_2.U0(composer, infoPolicy, setMeasurePolicy)
                W2.b_2.U0(composer, infoLocals, setLocals)
                if (impl.O || impl.K() != infoHash) {
                    u1.b_2.l(infoHash, impl, infoHash, setHash)
                }
                W2.b_2.U0(composer, infoModifier, setModifier)
                I6_2.b(
                    e6.g_2.e0(restaurant.cuisine, ", ", null, null, null, 62), null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
                impl.V(1770262631)
                val priceLevel = restaurant.priceScale
                if (priceLevel != null) {
                    val level = priceLevel.toInt()
                    if (level > 0) {
                        I6_2.b(
                            "\u2022", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 6, 0, 131070
                        )
                        I6_2.b(
                            "\$".repeat(level), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 0, 0, 131070
                        )
                    }
                }
                // Closing follows the card's order: the price group first, then the info row, the
                // details column and the outer row.
                impl.r(false)
                impl.r(true)
                impl.r(true)
                impl.r(true)
            }
        }
    }

    /**
     * Dispatches on kind. Only kinds other than 0 and 1 use the body below, which reads p1 as a
     * loading flag, p2 as the composer and p3 as the changed bits.
     */
    override fun invoke(p1: Any?, p2: Composer, p3: Int) {
        when (kind) {
            // Both layout kinds require p1 to be a ColumnScope. Any other argument fails the cast, and so
            // does a null or non-Boolean p1 for the hours kind.
            0 -> renderCard(p1 as ColumnScope, p2, p3)
            1 -> renderCard(p1 as ColumnScope, p2, p3)
            else -> {
                // true draws placeholder entries, and false draws the hours from restaurant.hours.
                val isLoading = p1 as Boolean
                val composer = p2
                val changed = p3
                // changed gains 4 or 2 from h(isLoading) only when its 0xe bits are clear, and is
                // then masked with 0x5b. For example, changed 16 with h false becomes 18 and can
                // skip if A() is true, while h true gives 20 and always draws.
                if ((((if ((changed and 0xe) == 0) changed or (if (composer.h(isLoading)) 4 else 2) else changed) and 0x5b)
                            == 18) && composer.A()
                ) {
                    composer.P()
                } else {
                    val spacing = m_2.g(4)
                    val localModifier = k0.o_2.b
                    // The hours column spaces its children by m_2.g(4), aligns them with k0.b_2.m
                    // and passes 6 as its flag.
                    val columnPolicy = z_2.a(spacing, k0.b_2.m, composer, 6)
                    val impl = composer
                    val columnHash = impl.P
                    val columnLocals = impl.n()
                    val columnModifier = b4.b_2.V0(composer, localModifier)
                    val constructor = l_2.b
                    val hasApplier = impl.a is Applier<*>
                    if (!hasApplier) {
                        C2.d_2.I()
                    }
                    impl.Z()
                    if (impl.O) impl.m(constructor) else impl.i0()
                    W2.b_2.U0(composer, columnPolicy, l_2.f)
                    W2.b_2.U0(composer, columnLocals, l_2.e)
                    val setHash = l_2.g
                    if (impl.O || impl.K() != columnHash) {
                        u1.b_2.l(columnHash, impl, columnHash, setHash)
                    }
                    W2.b_2.U0(composer, columnModifier, l_2.d)
                    if (isLoading) {
                        // Placeholder rows while the hours are loading
                        impl.V(1461218456)
                        // Exactly seven placeholders are drawn, a fixed count not taken from
                        // restaurant.hours. Each gets a modifier from e_2.d with 1.0f, wrapped by
                        // e_2.e with 12.
                        for (row in 0 until 7) {
                            BookingBarContent(
                                6, 2, composer,
                                androidx.compose.foundation.layout.e_2.e(
                                    androidx.compose.foundation.layout.e_2.d(localModifier, 1.0f), 12
                                ),
                                false
                            )
                        }
                        impl.r(false)
                    } else {
                        impl.V(1461376494)
                        val hours = restaurant.hours
                        impl.V(-1199783808)
                        // The entries are recomputed when g returns true for the current map or
                        // when K() returns n_2.a; otherwise the value from K() is used as is.
                        val hoursChanged = impl.g(hours)
                        var sortedHours = impl.K()
                        // Sorted entries are remembered per hours map
                        if (hoursChanged || sortedHours == n_2.a) {
                            // restaurant.hours is read again here. A null map stores null, which
                            // later leads to the no-hours message.
                            val currentHours = restaurant.hours
                            sortedHours = if (currentHours != null) {
                                e6.g_2.r0(I0.r_2(18), currentHours.entries)
                            } else {
                                null
                            }
                            impl.f0(sortedHours)
                        }
                        // The cast to a nullable List checks only that the value is a List or
                        // null; the element types are not checked at runtime.
                        @Suppress("UNCHECKED_CAST")
                        val list = sortedHours as List<Map.Entry<String, RestaurantDayHourDetail>>?
                        impl.r(false)
                        // The zone comes from G2.l_2.i0 with restaurant.timezone and may be null.
                        // A null zone shows the no-hours message even when hours exist.
                        val zone = G2.l_2.i0(restaurant.timezone)
                        // Rows are drawn only when zone and list are both non-null and list has at
                        // least one entry. A map with zero entries also yields the message.
                        if (zone != null && list != null && !list.isEmpty()) {
                            impl.V(1461995657)
                            for (entry in list) {
                                val value = entry.value
                                val rowPolicy = D0_2.b(m_2.g, k0.b_2.j, composer, 6)
                                val rowHash = impl.P
                                val rowLocals = impl.n()
                                val rowModifier = b4.b_2.V0(composer, localModifier)
                                val rowConstructor = l_2.b
                                if (!hasApplier) {
                                    C2.d_2.I()
                                }
                                impl.Z()
                                if (impl.O) impl.m(rowConstructor) else impl.i0()
                                W2.b_2.U0(composer, rowPolicy, l_2.f)
                                W2.b_2.U0(composer, rowLocals, l_2.e)
                                val setRowHash = l_2.g
                                if (impl.O || impl.K() != rowHash) {
                                    u1.b_2.l(rowHash, impl, rowHash, setRowHash)
                                }
                                W2.b_2.U0(composer, rowModifier, l_2.d)
                                // The label is the name of dayOfWeek followed by a colon, in bold
                                // D_2.v.
                                I6_2.b(
                                    "${value.dayOfWeek.name}:", null, 0L, 0L, null, D_2.v, null, 0L, null, null,
                                    0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038
                                )
                                if (!(1.0f > 0.0)) {
                                    throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                                }
                                // Between the label and the times, a_2.e receives a
                                // LayoutWeightElement with weight 1.0 and fill true; coerceAtMost
                                // leaves 1.0 unchanged.
                                androidx.compose.foundation.layout.a_2.e(
                                    LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true),
                                    composer
                                )
                                // Start and end each go through G2.l_2.M1 with the zone, which is
                                // non-null on this path, and are joined as start - end.
                                val hoursText =
                                    "${G2.l_2.M1(value.start, zone)} - ${G2.l_2.M1(value.end, zone)}"
                                I6_2.b(
                                    hoursText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    null, null, composer, 0, 0, 131070
                                )
                                // This closes the entry's row, so each pass of the loop opens and
                                // closes exactly one row.
                                impl.r(true)
                            }
                            impl.r(false)
                        } else {
                            impl.V(1461867906)
                            I6_2.b(
                                "No hours of operation available", null, 0L, 0L, null, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070
                            )
                            impl.r(false)
                        }
                        // This matches the V opened for the not-loading branch. The final r(true)
                        // below matches the Z of the hours column.
                        impl.r(false)
                    }
                    impl.r(true)
                }
            }
        }
    }
}
