/*
 * Packs ten small composable bodies into one Function2 class. The constructor stores a case number
 * and one argument, invoke unboxes the Compose changed flags and hands off to render, and render
 * casts the argument to the type its case expects. Cases 1, 3, 5 and 8, and each customization in
 * case 6, emit text through I6_2.b, and case 2 emits an icon through K2_2.b. The other cases call
 * screen-level helpers. The argument's type must match the case number, or the cast in render
 * throws ClassCastException.
 */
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
import app.employee.RestaurantEmployeeWithUser;
import orders.OrderState;
import app.model.restaurants.BriefRestaurant;
import app.model.restaurants.Restaurant;
import screens.DateTimeLocals;
import telemetry.ComposeUtils;
import widgets.ButtonBar;

import U.I6_2;
import U.K2_2;
import androidx.compose.material3.SnackbarData;

import Y.n_2;
import androidx.compose.runtime.Composer;

import androidx.navigation.NavBackStackEntry;
import kotlinx.datetime.Instant;
import kotlinx.datetime.TimeZone;

import g0.b_2;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Several composable content lambdas sharing one class; caseIndex picks the body to run.
public final class ContentLambda implements Function2 {
   /**
    * Selects the body in render: values 0 to 8 each have their own case, and every other value
    * falls through to the default card body.
    */
   public final int caseIndex;
   /**
    * Untyped payload that each case casts to its own type, e.g. case 3 expects a BriefRestaurant
    * and case 7 a SnackbarData.
    */
   public final Object arg;

   public ContentLambda(Object arg, int caseIndex) {
      this.caseIndex = caseIndex;
      this.arg = arg;
   }

   /**
    * The body runs unless changed masked with 11 (binary 1011) equals exactly 2 and the composer
    * is skipping; in that case skipToGroupEnd() runs instead. For example, changed 6 masks to 2, while 3 masks to 3
    * and always runs the body.
    */
   public final void render(Composer composer, int changed) {
      int caseIndex = this.caseIndex;
      Object arg = this.arg;
      switch (caseIndex) {
         case 0: {
            if ((changed & 11) != 2 || !composer.getSkipping()) {
               CrashLogger.show((NavBackStackEntry)arg, composer, 8);
            } else {
               composer.skipToGroupEnd();
            }
            return;
         }
         case 1: {
            if ((changed & 11) != 2 || !composer.getSkipping()) {
               // The zone comes from the DateTimeLocals.zone composition local, so the same
               // instant formats differently under a different provided zone.
               Instant time = ((ReservationAvailabilityOption) arg).getDate();
               TimeZone zone = composer.consume(DateTimeLocals.zone);
               I6_2.b(ButtonBar.formatTime(time, zone), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }
            return;
         }
         case 2: {
            if ((changed & 11) != 2 || !composer.getSkipping()) {
               // The content description names the member, e.g. a user whose name is Alex gives
               // "More options for member Alex".
               K2_2.b(ComposeUtils.moreIcon(), "More options for member " + ((RestaurantEmployeeWithUser)arg).getUser().getName(), null, 0L, composer, 0, 12);
            } else {
               composer.skipToGroupEnd();
            }
            return;
         }
         case 3: {
            if ((changed & 11) != 2 || !composer.getSkipping()) {
               BriefRestaurant restaurant = (BriefRestaurant) arg;
               // formatNumberToE164 parses the stored phone against the US region and returns null
               // when it cannot produce an E.164 string; the next line then shows the raw phone
               // text instead.
               String phoneNumber = PhoneNumberUtils.formatNumberToE164(restaurant.getPhone(), "US");
               String formatted = phoneNumber == null ? restaurant.getPhone() : phoneNumber;
               I6_2.b(formatted, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }
            return;
         }
         case 4: {
            if ((changed & 11) != 2 || !composer.getSkipping()) {
               composer.startReplaceGroup(-11444021);
               // The DismissCallback is rebuilt and stored only when the callback changed or
               // nothing is remembered yet (n_2.a). Otherwise the stored one is reused, so
               // onBack stays the same object between runs.
               Function1 callback = (Function1) arg;
               boolean callbackChanged = composer.changed(callback);
               Object value = composer.rememberedValue();
               if (callbackChanged || value == n_2.a) {
                  value = new DismissCallback(4, callback);
                  composer.updateRememberedValue(value);
               }
               Function0 onBack = (Function0)value;
               // Closing the replace group here, before the notice is emitted, keeps the
               // remembered callback in its own group, balanced with the start above.
               composer.endReplaceGroup();
               // Shows the "Meal not found" notice with a "Go Back" action wired to the remembered
               // callback, so a tap on it runs the callback held in DismissCallback.
               BookingBarContent.notice("Meal not found", null, null, null, "Go Back", null, onBack, null, composer, 24582, 174);
            } else {
               composer.skipToGroupEnd();
            }
            return;
         }
         case 5: {
            if ((changed & 11) != 2 || !composer.getSkipping()) {
               // The order number is shown through String.valueOf with no padding or prefix, so 42
               // renders as "42".
               I6_2.b(String.valueOf(((OrderState) arg).number), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }
            return;
         }
         case 6: {
            if ((changed & 11) != 2 || !composer.getSkipping()) {
               // Emits one text row per customization in iteration order; an empty customization
               // list emits no rows at all.
               Iterator iterator = ((ReservationMealWithCustomizations) arg).getCustomizations().iterator();

               while(iterator.hasNext()) {
                  ReservationMealCustomization customization = (ReservationMealCustomization)iterator.next();
                  // Each row gets a space-dash-space prefix, e.g. a customization named Extra
                  // cheese shows as " - Extra cheese".
                  String line = " - " + customization.getName();
                  I6_2.b(line, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
               }
            } else {
               composer.skipToGroupEnd();
            }
            return;
         }
         case 7: {
            if ((changed & 11) != 2 || !composer.getSkipping()) {
               // Hands the snackbar data to ComposeUtils.display, leaving its optional parameters
               // unset.
               ComposeUtils.display((SnackbarData) arg, null, null, composer, 0, 6);
            } else {
               composer.skipToGroupEnd();
            }
            return;
         }
         case 8: {
            if ((changed & 11) != 2 || !composer.getSkipping()) {
               I6_2.b(((Restaurant) arg).getName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }
            return;
         }
         default: {
            if ((changed & 11) != 2 || !composer.getSkipping()) {
               // Any caseIndex outside 0 to 8 ends here, and arg must then be a ListItem. It goes
               // with case 0 into CardContent, whose result passes through b_2.c with the composer
               // and becomes AppLog.card's content alongside EmptyAction.
               AppLog.card(EmptyAction.INSTANCE, null, false, null, null, null, null, null, null,
                       b_2.c(886393980, new CardContent((ListItem) arg, 0), composer), composer, 805306374, 510);
            } else {
               composer.skipToGroupEnd();
            }
         }
      }

   }

   /**
    * Every branch does the same thing: it unboxes changed from its Number wrapper, calls render
    * and returns Unit, because Function2 must return an object. The real per-case branching lives
    * in render.
    */
   @Override
   public final Object invoke(Object composer, Object changed) {
      switch (this.caseIndex) {
         case 0:
            this.render((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         case 1:
            this.render((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         case 2:
            this.render((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         case 3:
            this.render((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         case 4:
            this.render((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         case 5:
            this.render((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         case 6:
            this.render((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         case 7:
            this.render((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         case 8:
            this.render((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         default:
            this.render((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
      }
   }
}
