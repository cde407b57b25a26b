/*
 * Builds the root navigation setup inside a composable. It obtains a NavState and a
 * NavHostController, creates a hidden modal bottom sheet state, and wraps that state in a
 * BottomSheetNavigator kept across recompositions. The navigator is registered with the
 * controller's navigator provider. Everything then goes through AppTheme.wrap, whose content is a
 * remembered ComposeScreenLambda holding the navigator, the controller and the nav state.
 */
package app.ui;

import androidx.compose.animation.core.SpringSpec;
import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material.ModalBottomSheetValue;
import androidx.compose.material.navigation.BottomSheetNavigator;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import booking.BookingBarContent;

import applog.AppLog;

import state.NavState;

import theme.AppTheme;

// Compiled lambda for ComposableCache.loadingLambda
public final class HomeContent implements Function2 {
   public static final HomeContent INSTANCE = new HomeContent();

   @Override
   public final Object invoke(Object arg, Object changedArg) {
      Composer composer = (Composer)arg;
      int changed = ((Number)changedArg).intValue();
      if ((changed & 11) != 2 || !composer.getSkipping()) {
         NavState navController = AppLog.rememberNavState(composer, 0);
         // An empty navigator array, so rememberController gets no extra navigators up front; the
         // bottom sheet navigator is added further down.
         Navigator[] navigators = new Navigator[0];
         Composer composerImpl = composer;
         composerImpl.startReplaceableGroup(1218297258);
         NavHostController rememberNavController = BookingBarContent.rememberController(Arrays.copyOf(navigators, 0), composerImpl, 0);
         composerImpl.endReplaceableGroup();
         composerImpl.startReplaceableGroup(-1053217086);
         // The sheet starts Hidden and animates with a spring of damping ratio 1, which means no
         // overshoot, and stiffness 1500.
         final ModalBottomSheetState motionScheme = ModalBottomSheetKt.rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, new SpringSpec<Float>(1f, 1500f, null), null, false, composerImpl, 54, 12);
         composerImpl.startReplaceableGroup(1428844590);
         Object remembered = composerImpl.rememberedValue();
         // Only the first composition finds Composer.Empty in the slot and creates the navigator;
         // later passes reuse the stored instance.
         if (remembered == Composer.Companion.getEmpty()) {
            remembered = new BottomSheetNavigator(motionScheme);
            composerImpl.updateRememberedValue(remembered);
         }
         BottomSheetNavigator navigator = (BottomSheetNavigator)remembered;
         // The two end calls close the inner remember group and then the outer sheet group, in
         // reverse order of their starts.
         composerImpl.endReplaceableGroup();
         composerImpl.endReplaceableGroup();
         // Runs on every execution of this body, but addNavigator keys navigators by name, so each
         // repeat puts the same remembered instance back under its name.
         rememberNavController.getNavigatorProvider().addNavigator(navigator);
         AppTheme.wrap(false, false, (Function2) ComposableLambdaKt.rememberComposableLambda(129418841, true, new ComposeScreenLambda(navigator, rememberNavController, navController, 0), composer, 54), composer, 384, 3);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
