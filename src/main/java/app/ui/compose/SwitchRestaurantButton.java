/*
 * A stateless Function2 singleton run as a composable body with a Composer and a change mask. When
 * the call is not skipped, it takes a vector icon from AppUtils.sharedIconCache. The first time
 * the cache is null, it builds the icon with PathBuilder and ImageVectorBuilder. It then passes
 * the icon and the label Switch restaurants to K2_2.INSTANCE.b.
 */
package app.ui.compose;

import U.K2_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.PathNode;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;

import app.dispatch.SolidColor;
import app.dispatch.Colors;

import vector.EmptyPathData;
import androidx.compose.ui.graphics.vector.ImageVector;
import vector.ImageVectorBuilder;

import graphics.PathBuilder;

import app.common.AppUtils;

public final class SwitchRestaurantButton implements Function2 {
    public static final SwitchRestaurantButton INSTANCE = new SwitchRestaurantButton();

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Skip the body when no inputs changed and the composer is skipping
        if ((((Number) changed).intValue() & 11) != 2 || !composer.getSkipping()) {
            // AppUtils.sharedIconCache holds the built icon for the whole process, so the path below is built at most
            // once per non-null store.
            ImageVector imageVector = AppUtils.sharedIconCache;
            // Build the icon once and cache it
            if (imageVector == null) {
                // Every coordinate in the path below lies between 2 and 22, inside the 24-unit
                // values passed here.
                ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.SwitchAccount", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                EmptyList emptyList = EmptyPathData.emptyPath;
                SolidColor solidColor = new SolidColor(Colors.black);
                PathBuilder pathBuilder = new PathBuilder(8);
                // The path holds four runs of calls, each opened by r at (4,6), (20,2), (14,4) and
                // (20,16) and each ended by h().
                pathBuilder.r(4.0f, 6.0f);
                pathBuilder.p(2.0f, 6.0f);
                // RelativeVerticalTo offsets from the current point, and y grows downward in the
                // vector's space, so 14 moves down 14 units.
                pathBuilder.b.add(new PathNode.RelativeVerticalTo(14.0f));
                pathBuilder.k(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                pathBuilder.b.add(new PathNode.RelativeHorizontalTo(14.0f));
                // A negative offset moves up, here by 2 units.
                pathBuilder.b.add(new PathNode.RelativeVerticalTo(-2.0f));
                pathBuilder.p(4.0f, 20.0f);
                pathBuilder.p(4.0f, 6.0f);
                pathBuilder.h();
                pathBuilder.r(20.0f, 2.0f);
                pathBuilder.p(8.0f, 2.0f);
                pathBuilder.k(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                // The second run repeats the first run's pattern with steps of 12 instead of 14.
                pathBuilder.b.add(new PathNode.RelativeVerticalTo(12.0f));
                pathBuilder.k(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                pathBuilder.b.add(new PathNode.RelativeHorizontalTo(12.0f));
                pathBuilder.k(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                pathBuilder.p(22.0f, 4.0f);
                pathBuilder.k(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                pathBuilder.h();
                pathBuilder.r(14.0f, 4.0f);
                pathBuilder.k(1.66f, 0.0f, 3.0f, 1.34f, 3.0f, 3.0f);
                pathBuilder.w(-1.34f, 3.0f, -3.0f, 3.0f);
                pathBuilder.w(-3.0f, -1.34f, -3.0f, -3.0f);
                pathBuilder.w(1.34f, -3.0f, 3.0f, -3.0f);
                pathBuilder.h();
                pathBuilder.r(20.0f, 16.0f);
                pathBuilder.p(8.0f, 16.0f);
                // Moves up 1.5 units from (8,16) before the following k call.
                pathBuilder.b.add(new PathNode.RelativeVerticalTo(-1.5f));
                pathBuilder.k(0.0f, -1.99f, 4.0f, -3.0f, 6.0f, -3.0f);
                pathBuilder.w(6.0f, 1.01f, 6.0f, 3.0f);
                pathBuilder.p(20.0f, 16.0f);
                pathBuilder.h();
                // The nodes collected in pathBuilder.b become one path filled with solid black;
                // the cast requires b to be an ArrayList, or a ClassCastException is thrown.
                ImageVectorBuilder.addPath(imageVectorBuilder, (ArrayList) pathBuilder.b, solidColor);
                ImageVector builtIcon = imageVectorBuilder.build();
                AppUtils.sharedIconCache = builtIcon;
                imageVector = builtIcon;
            }
            // Both paths, cache hit or fresh build, reach this call with a non-null icon.
            K2_2.INSTANCE.b(imageVector, "Switch restaurants", null, 0L, composer, 48, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
