/*
 * Row content for sharing the current location: an icon, a gap built from e_2.q(k0.o_2.b, 8), then
 * the text "Use Current Location". The icon is an ImageVectorBuilder vector named "Filled.Map",
 * built from a PathBuilder command list. It is kept in the shared field T3.d_2.g, so it is built
 * only on a render that finds that field null.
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
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import graphics.PathBuilder
import vector.ImageVectorBuilder

public object UseCurrentLocationButton : (RowScope, Composer, Int) -> Unit {
    fun render(scope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.A()) {
            composer.P();
        } else {
            // builds the "Filled.Map" icon once and caches it
            var icon = T3.d_2.g;
            // Every render after the first one that stored an icon skips this whole block and
            // reuses T3.d_2.g.
            if (icon == null) {
                val builder = ImageVectorBuilder("Filled.Map", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                val emptyPath = emptyList<Any>();
                // The fill is built from r0.x_2.b through app.dispatch.Z_2.
                val fill = app.dispatch.Z_2(r0.x_2.b);
                // The coordinates below fall in the 0 to 24 range passed to the builder. Two
                // path.h() calls split the list into two command runs.
                val path = PathBuilder(8);
                path.r(20.5f, 3.0f);
                path.q(-0.16f, 0.03f);
                path.p(15.0f, 5.1f);
                path.p(9.0f, 3.0f);
                path.p(3.36f, 4.9f);
                path.k(-0.21f, 0.07f, -0.36f, 0.25f, -0.36f, 0.48f);
                path.y(20.5f);
                path.k(0.0f, 0.28f, 0.22f, 0.5f, 0.5f, 0.5f);
                path.q(0.16f, -0.03f);
                path.p(9.0f, 18.9f);
                path.q(6.0f, 2.1f);
                path.q(5.64f, -1.9f);
                path.k(0.21f, -0.07f, 0.36f, -0.25f, 0.36f, -0.48f);
                path.y(3.5f);
                path.k(0.0f, -0.28f, -0.22f, -0.5f, -0.5f, -0.5f);
                path.h();
                path.r(15.0f, 19.0f);
                path.q(-6.0f, -2.11f);
                path.y(5.0f);
                path.q(6.0f, 2.11f);
                path.y(19.0f);
                path.h();
                // The path's command list, held in path.b, is added together with the fill before
                // builder.b() produces the icon.
                ImageVectorBuilder.a(builder, path.b as ArrayList<*>, fill);
                icon = builder.b();
                T3.d_2.g = icon;
            }
            // The icon's description, "Share current location", differs from the visible label
            // below.
            U.K2_2.b(icon, "Share current location", null, 0L, composer, 48, 12);
            androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.e_2.q(k0.o_2.b, 8), composer);
            U.I6_2.b("Use Current Location", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
    }

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        this.render(scope, composer, changed);
    }
}
