/*
 * Builds the body of the location sheet in one of two modes picked by key. Key 0 lays out a column
 * with an optional current-location button and "or" label, then the manual-location button. Any
 * other key hands icon, title and message content to LocationSheetContentDefault.show and passes
 * it a nested key-0 instance as the button area. Both branches return early when the masked
 * changed flags equal 2 and composer.A() is true.
 */
package app.guest.ui

import Y.A
import Y.P
import Y.V
import Y.Z
import Y.a
import Y.g
import Y.i0
import Y.l
import Y.m
import Y.n
import Y.r
import Y.K
import Y.O
import U.k

import androidx.compose.material3.Typography
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import app.sheet.LocationSheetContentDefault

/**
 * showOrDivider decides whether the first button and the "or" text appear. primaryContent and
 * secondaryContent are the first arguments to b4.b_2.I and b4.b_2.T.
 */
internal class LocationSheetContent(private val showOrDivider: Boolean, private val primaryContent: () -> Unit, private val secondaryContent: () -> Unit, private val key: Int) : (Composer, Int) -> Unit {
    fun render(composer: Composer, changed: Int) {
        when (key) {
            0 -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer;
                    if (skipping.A()) {
                        skipping.P();
                        return;
                    }
                }
                // column: optional current-location button with an "or" label, then the manual selection button
                val alignment = k0.b_2.n;
                val modifier = k0.o_2.b;
                val measurePolicy = C.z_2.a(C.m_2.c, alignment, composer, 48);
                val impl = composer;
                // keyHash is read before the node is created. It is compared with impl.K() below,
                // and its setter runs when impl.O is true or the values differ.
                val keyHash = impl.P;
                val locals = impl.n();
                val nodeModifier = b4.b_2.V0(composer, modifier);
                val factory = I0.l_2.b;
                if (impl.a !is Applier<*>) {
                    C2.d_2.I();
                }
                impl.Z();
                // impl.m(factory) runs when impl.O is true; otherwise impl.i0() is called.
                if (impl.O) {
                    impl.m(factory);
                } else {
                    impl.i0();
                }
                // Measure policy, locals and node modifier are each handed to W2.b_2.U0 together
                // with a different I0.l_2 member.
                W2.b_2.U0(composer, measurePolicy, I0.l_2.f);
                W2.b_2.U0(composer, locals, I0.l_2.e);
                val keyHashSetter = I0.l_2.g;
                if (impl.O || impl.K() != keyHash) {
                    u1.b_2.l(keyHash, impl, keyHash, keyHashSetter);
                }
                W2.b_2.U0(composer, nodeModifier, I0.l_2.d);
                // impl.V(564074180) is paired with impl.r(false) below, and the showOrDivider
                // branch sits between them whether or not it runs.
                impl.V(564074180);
                if (showOrDivider) {
                    b4.b_2.I(primaryContent, null, false, null, null, null, null, null, null, LocationComposables.currentLocationButtonContent, composer, 805306368, 510);
                    val localTypography = U.S6_2.a;
                    // The style comes from the k field of the Typography returned by
                    // impl.l(localTypography), passed through M3.g_2.D.
                    U.I6_2.b("or", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        M3.g_2.D((impl.l(localTypography) as Typography).k), composer, 6, 0, 65534);
                }
                impl.r(false);
                b4.b_2.T(secondaryContent, null, false, null, null, null, null, null, null, LocationComposables.manualLocationButtonContent, composer, 805306368, 510);
                // impl.r(true) comes after the last child, closing the sequence opened before the
                // column's children.
                impl.r(true);
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer;
                    if (skipping.A()) {
                        skipping.P();
                        return;
                    }
                }
                // The fourth argument wraps a new key-0 instance that shares this object's fields,
                // so the column from the first branch appears inside the default sheet layout.
                LocationSheetContentDefault.show(
                    LocationComposables.iconContent,
                    LocationComposables.titleContent,
                    LocationComposables.messageContent,
                    g0.b_2.c(-1734563782, LocationSheetContent(showOrDivider, primaryContent, secondaryContent, 0), composer),
                    null, composer, 3510, 16);
            }
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        this.render(composer, changed);
    }
}
