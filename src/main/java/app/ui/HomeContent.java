package app.ui;

import P.g0_2;
import P.i0_2;

import Y.n_2;
import Y.o_2;
import Y.s_2;

import Z1.Z_2;
import Z1.u_2;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import w.h0_2;

import g0.b_2;

import booking.BookingBarContent;

import applog.AppLog;

import state.NavState;

import theme.AppTheme;

// Compiled lambda for ComposableCache.loadingLambda
public final class HomeContent implements Function2 {
   public static final HomeContent INSTANCE = new HomeContent();

   @Override
   public final Object invoke(Object arg, Object changedArg) {
      o_2 composer = (o_2)arg;
      int changed = ((Number)changedArg).intValue();
      // Same skip rule as ContentLambda.render: the body runs unless changed & 11 is 2 and A()
      // returns true.
      if ((changed & 11) != 2 || !((s_2)composer).A()) {
         NavState navController = AppLog.rememberNavState(composer);
         Z_2[] navigators = new Z_2[0];
         s_2 composerImpl = (s_2)composer;
         composerImpl.W(1218297258);
         u_2 rememberNavController = BookingBarContent.rememberController(Arrays.copyOf(navigators, 0), composerImpl);
         composerImpl.r(false);
         composerImpl.W(-1053217086);
         final i0_2 motionScheme = g0_2.c(new h0_2(null, 7), composerImpl, 12);
         composerImpl.W(1428844590);
         // navigator is created only when K returns n_2.a, so later runs reuse it even if
         // motionScheme differs.
         Object remembered = composerImpl.K();
         if (remembered == n_2.a) {
            remembered = new c3.h_2(motionScheme);
            composerImpl.f0(remembered);
         }
         c3.h_2 navigator = (c3.h_2)remembered;
         composerImpl.r(false);
         composerImpl.r(false);
         // This runs on every pass of the body, not only when navigator is first created.
         rememberNavController.v.a(navigator);
         AppTheme.wrap(false, false, b_2.c(129418841, new ComposeScreenLambda(navigator, rememberNavController, navController, 0), composer), composer, 384, 3);
      } else {
         ((s_2)composer).P();
      }

      return Unit.INSTANCE;
   }
}
