/*
 * Maps an integer kind, fixed at construction, to one behaviour, so a single class can serve as
 * many different one-argument callbacks. Each invoke switches on that kind and returns Unit, a
 * key, or unwrapped data. Kind 18 builds navigation options by nesting a second instance of kind
 * 19, so the two must be used together. Guest list keys come from kind 20, and loaded data comes
 * from kinds 24 and 28.
 */
package app.account.menu

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.errors.ErrorEvent
import app.navigation.CoroutineBridge
import app.party.AddGuestEntry
import app.party.GuestEntry
import app.party.GuestListEntry
import app.party.profile
import app.reporting.ErrorReporter
import app.meal.RestaurantMeal as MenuItem
import routes.NavigationDestinationA
import app.resource.Async as LoadState
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Intrinsics

class DispatchLambda(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // These kinds ignore their argument, null included, and return Unit.
            0, 1, 2, 17, 23, 26 -> Unit
            5 -> {
                // Throws if the argument is null; otherwise returns Unit without using it.
                Intrinsics.checkNotNullParameter(value, "<this>")
                Unit
            }
            6 -> {
                Intrinsics.checkNotNullParameter(value, "it")
                // Returns whatever ErrorReporter.report returns, not Unit.
                ErrorReporter.report(value as ErrorEvent)
            }
            18 -> {
                Intrinsics.checkNotNullParameter(value, "\$this\$navigate")
                // Pops the back stack up to NavigationDestinationA.route, and kind 19 makes that
                // pop inclusive, so that destination is removed as well.
                CoroutineBridge.popUpTo(value as NavOptionsBuilder, NavigationDestinationA.route, DispatchLambda(19))
                Unit
            }
            19 -> {
                Intrinsics.checkNotNullParameter(value, "\$this\$popUpTo")
                (value as PopUpToBuilder).inclusive = true
                Unit
            }
            // Stable key of a guest list entry.
            20 -> {
                Intrinsics.checkNotNullParameter(value, "member")
                val member = value as GuestListEntry
                // A GuestEntry is keyed by its guest's profile id and an AddGuestEntry by its own
                // id; any other entry type throws NoWhenBranchMatchedException.
                if (member is GuestEntry) {
                    member.guest.profile.id
                } else {
                    if (member !is AddGuestEntry) {
                        throw NoWhenBranchMatchedException()
                    }
                    member.id
                }
            }
            // Unlike kind 28, this accepts null and then returns null.
            24 -> (value as LoadState?)?.dataOrNull()
            27 -> {
                Intrinsics.checkNotNullParameter(value, "it")
                (value as MenuItem).id
            }
            28 -> {
                Intrinsics.checkNotNullParameter(value, "it")
                (value as LoadState).dataOrNull()
            }
            else -> {
                // Any unlisted kind, for example 3 or 25, rejects null and returns Unit.
                Intrinsics.checkNotNullParameter(value, "it")
                Unit
            }
        }
    }
}
