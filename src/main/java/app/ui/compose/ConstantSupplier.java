/*
 * A Function0 whose invoke returns a value picked by the int given at construction. Kinds 0 to 6
 * return Unit. Kinds 7 to 13 and 18 to 23 return fixed message strings. Kinds 14 to 17, 24 to 28
 * and every other int return the result of an f_2 call given an enum's values. invoke stores
 * nothing, so each call for an enum kind calls f_2 again.
 */
package app.ui.compose;

import app.meal.MealCustomizationType;
import app.meal.OptionType;

import app.restaurant.catalog.LoginType;
import app.restaurant.catalog.RestaurantMealType;
import app.restaurant.catalog.RestaurantDayOfWeek;

import app.reservation.GetReservationMealSelectionsFilter;
import app.reservation.ListReservationsFilterType;
import app.reservation.ListReservationsInviteStatus;

import app.model.restaurants.RestaurantAvailability;

import reservations.ReservationOrderStatus;

import G7.f_2;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/* Returns a fixed value (unit, log message or enum serializer) chosen by kind. */
public final class ConstantSupplier implements Function0 {
    /**
     * Read only by invoke and fixed at construction, so one instance always takes the same branch.
     */
    public final int kind;

    public ConstantSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kinds 0 to 6 give the same result, so callers cannot tell them apart by return
            // value.
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                return "getLastLocation: No location permission, returning null.";
            case 8:
                return "Geocoder is not present, returning empty list.";
            case 9:
                return "Geocoder found an address but did not receive a locality, falling back to GMaps";
            case 10:
                return "Geocoder is not present, falling back to GMaps";
            case 11:
                return "OnboardingViewModel init";
            case 12:
                return "Error refreshing reservation guests";
            case 13:
                return "WorkViewModel started.";
            case 14:
                // The name array and the annotation array have the same length here, four each;
                // the first name slot is null and the others are snake_case strings such as
                // in_progress.
                return f_2.r0("run.letseat.app.model.reservations.ReservationOrderStatus", ReservationOrderStatus.values(), new String[]{null, "in_progress", "completed", "cancelled"}, new Annotation[][]{null, null, null, null});
            case 15:
                // Unlike the other enum kinds, this one calls u0 and passes only the qualified
                // name and the values, with no name or annotation arrays.
                return f_2.u0("run.letseat.app.model.restaurants.Restaurant.RestaurantAvailability", RestaurantAvailability.values());
            case 16:
                return f_2.r0("run.letseat.app.model.restaurants.meals.RestaurantMealCustomization.MealCustomizationType", MealCustomizationType.values(), new String[]{"single", "multi", null}, new Annotation[][]{null, null, null});
            case 17:
                return f_2.r0("run.letseat.app.model.restaurants.meals.RestaurantMealCustomization.OptionType", OptionType.values(), new String[]{"option", "meal", null}, new Annotation[][]{null, null, null});
            case 18:
                return "Error fetching resource";
            // Kinds 18, 19 and 20 return identical text, so the string alone does not show which
            // of them produced it.
            case 19:
                return "Error fetching resource";
            case 20:
                return "Error fetching resource";
            case 21:
                return "Authentication for user failed at Firebase level";
            case 22:
                return "No location access, skipping resolution.";
            case 23:
                return "Resolving location.";
            case 24:
                // LoginType gets a one-entry name array holding google.
                return f_2.r0("run.letseat.app.service.net.AuthService.CompleteAuthRequest.LoginType", LoginType.values(), new String[]{"google"}, new Annotation[][]{null});
            case 25:
                // The day names are the digit strings 0 to 6, seven entries with seven null
                // annotation slots.
                return f_2.r0("run.letseat.app.service.net.RestaurantDayOfWeek", RestaurantDayOfWeek.values(), new String[]{"0", "1", "2", "3", "4", "5", "6"}, new Annotation[][]{null, null, null, null, null, null, null});
            case 26:
                // The last of the eight name slots is null, the same pattern as the trailing null
                // in kinds 16 and 17.
                return f_2.r0("run.letseat.app.service.net.RestaurantMealType", RestaurantMealType.values(), new String[]{"appetizer", "entree", "dessert", "drink", "side", "soup", "salad", null}, new Annotation[][]{null, null, null, null, null, null, null, null});
            case 27:
                return f_2.r0("run.letseat.app.service.net.reservation.GetReservationMealSelectionsFilter", GetReservationMealSelectionsFilter.values(), new String[]{"all", "mine"}, new Annotation[][]{null, null});
            case 28:
                return f_2.r0("run.letseat.app.service.net.reservation.ListReservationsFilterType", ListReservationsFilterType.values(), new String[]{"draft", "submitted", "cancelled", "active", "completed"}, new Annotation[][]{null, null, null, null, null});
            // Any kind not listed above, including negative values and values above 28, lands here
            // and returns the ListReservationsInviteStatus result rather than failing.
            default:
                return f_2.r0("run.letseat.app.service.net.reservation.ListReservationsInviteStatus", ListReservationsInviteStatus.values(), new String[]{"accepted", "pending", "all"}, new Annotation[][]{null, null, null});
        }
    }
}
