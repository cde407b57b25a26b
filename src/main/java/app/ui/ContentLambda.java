package app.ui;

import android.telephony.PhoneNumberUtils;

import applog.AppLog;
import booking.BookingBarContent;
import app.booking.ui.DismissCallback;
import cards.CardContent;
import cards.EmptyAction;
import app.restaurant.catalog.ReservationAvailabilityOption;
import items.ListItem;
import logging.CrashLogger;
import reservation.meals.ReservationMealCustomization;
import reservation.meals.ReservationMealWithCustomizations;
import members.MemberEntry;
import orders.OrderState;
import app.model.restaurants.BriefRestaurant;
import app.model.restaurants.Restaurant;
import screens.DateTimeLocals;
import telemetry.ComposeUtils;
import widgets.ButtonBar;

import U.I6_2;
import U.K2_2;
import U.W5_2;

import Y.n_2;
import Y.o_2;
import Y.s_2;

import Z1.K_2;

import g0.b_2;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Several composable content lambdas sharing one class; caseIndex picks the body to run.
public final class ContentLambda implements Function2 {
   /**
    * Selects the body in render. Each index expects arg of one specific type, so a mismatched pair
    * fails with ClassCastException.
    */
   public final int caseIndex;
   public final Object arg;

   public ContentLambda(Object arg, int caseIndex) {
      this.caseIndex = caseIndex;
      this.arg = arg;
   }

   /**
    * The body runs unless changed masked with 11 (binary 1011) equals exactly 2 and A() returns
    * true; in that case P() runs instead. For example, changed 6 masks to 2, while 3 masks to 3
    * and always runs the body.
    */
   public final void render(o_2 composer, int changed) {
      int caseIndex = this.caseIndex;
      Object arg = this.arg;
      switch (caseIndex) {
         case 0: {
            if ((changed & 11) != 2 || !((s_2)composer).A()) {
               CrashLogger.show((K_2)arg, composer, 8);
            } else {
               ((s_2)composer).P();
            }
            return;
         }
         case 1: {
            if ((changed & 11) != 2 || !((s_2)composer).A()) {
               // The time is formatted with the zone read from the composer under
               // DateTimeLocals.zone.
               I6.e_2 time = ((ReservationAvailabilityOption) arg).time;
               I6.p_2 zone = (I6.p_2)((s_2)composer).l(DateTimeLocals.zone);
               I6_2.b(ButtonBar.formatTime(time, zone), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            } else {
               ((s_2)composer).P();
            }
            return;
         }
         case 2: {
            if ((changed & 11) != 2 || !((s_2)composer).A()) {
               // The content description carries the member's name.
               K2_2.b(ComposeUtils.moreIcon(), "More options for member " + ((MemberEntry)arg).user().name(), null, 0L, composer, 0, 12);
            } else {
               ((s_2)composer).P();
            }
            return;
         }
         case 3: {
            if ((changed & 11) != 2 || !((s_2)composer).A()) {
               BriefRestaurant restaurant = (BriefRestaurant) arg;
               // formatNumberToE164 returns null when the number cannot be formatted for region
               // US, and the raw phone string is shown then.
               String phoneNumber = PhoneNumberUtils.formatNumberToE164(restaurant.phone, "US");
               String formatted = phoneNumber == null ? restaurant.phone : phoneNumber;
               I6_2.b(formatted, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            } else {
               ((s_2)composer).P();
            }
            return;
         }
         case 4: {
            if ((changed & 11) != 2 || !((s_2)composer).A()) {
               ((s_2)composer).V(-11444021);
               // The DismissCallback is rebuilt and stored through f0 only when g reports a
               // changed callback or K returns n_2.a. Otherwise the stored one is reused, so
               // onBack stays the same object between runs.
               Function1 callback = (Function1) arg;
               boolean callbackChanged = ((s_2)composer).g(callback);
               Object value = ((s_2)composer).K();
               if (callbackChanged || value == n_2.a) {
                  value = new DismissCallback(4, callback);
                  ((s_2)composer).f0(value);
               }
               Function0 onBack = (Function0)value;
               ((s_2)composer).r(false);
               BookingBarContent.notice("Meal not found", null, null, null, "Go Back", null, onBack, null, composer, 24582, 174);
            } else {
               ((s_2)composer).P();
            }
            return;
         }
         case 5: {
            if ((changed & 11) != 2 || !((s_2)composer).A()) {
               I6_2.b(String.valueOf(((OrderState) arg).number), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            } else {
               ((s_2)composer).P();
            }
            return;
         }
         case 6: {
            if ((changed & 11) != 2 || !((s_2)composer).A()) {
               // One text line per customization, each prefixed with " - ". An empty list renders
               // nothing.
               Iterator iterator = ((ReservationMealWithCustomizations) arg).customizations.iterator();

               while(iterator.hasNext()) {
                  ReservationMealCustomization customization = (ReservationMealCustomization)iterator.next();
                  String line = " - " + customization.name;
                  I6_2.b(line, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
               }
            } else {
               ((s_2)composer).P();
            }
            return;
         }
         case 7: {
            if ((changed & 11) != 2 || !((s_2)composer).A()) {
               ComposeUtils.display((W5_2) arg, null, null, composer, 0, 6);
            } else {
               ((s_2)composer).P();
            }
            return;
         }
         case 8: {
            if ((changed & 11) != 2 || !((s_2)composer).A()) {
               I6_2.b(((Restaurant) arg).name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            } else {
               ((s_2)composer).P();
            }
            return;
         }
         // Every index not listed above, negative ones included, renders arg as a ListItem card.
         default: {
            if ((changed & 11) != 2 || !((s_2)composer).A()) {
               AppLog.card(EmptyAction.INSTANCE, null, false, null, null, null, null, null, null,
                       b_2.c(886393980, new CardContent((ListItem) arg, 0), composer), composer, 805306374, 510);
            } else {
               ((s_2)composer).P();
            }
         }
      }

   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch (this.caseIndex) {
         case 0:
            this.render((o_2)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         case 1:
            this.render((o_2)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         case 2:
            this.render((o_2)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         case 3:
            this.render((o_2)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         case 4:
            this.render((o_2)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         case 5:
            this.render((o_2)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         case 6:
            this.render((o_2)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         case 7:
            this.render((o_2)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         case 8:
            this.render((o_2)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         default:
            this.render((o_2)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
      }
   }
}
