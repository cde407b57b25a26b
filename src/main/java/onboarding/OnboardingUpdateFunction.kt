/*
 * Applies one change chosen by kind, using argument. Kinds 0 to 3 return an updated copy of an
 * OnboardingState, and any other kind filters a list of employees by name prefix. The input is
 * cast without a check, so a value of the wrong type for the kind throws ClassCastException.
 */
package onboarding

import app.employee.RestaurantEmployeeWithUser
import app.common.toggle

// kind selects which state update (or list filter) this function performs
class OnboardingUpdateFunction(
    private val argument: String,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any {
        when(kind) {
            0 -> {
                val state = value as OnboardingState
                return state.copy(
                    allergies = state.allergies.toggle(argument)
                )
            }
            // Choosing "Friend" keeps an existing code or starts an empty one, and any other
            // source clears it, which matches the code rule in isPhaseComplete.
            1 -> {
                val state = value as OnboardingState
                return state.copy(
                    referralCode = if(argument == "Friend") {
                        state.referralCode ?: ""
                    } else {
                        null
                    },
                    referralSource = argument
                )
            }
            2 -> {
                val state = value as OnboardingState
                return state.copy(
                    cuisines = state.cuisines.toggle(argument)
                )
            }
            // A code entered while the source is not "Friend" is dropped and stays null.
            3 -> {
                val state = value as OnboardingState
                return state.copy(
                    referralCode = if(state.referralSource == "Friend") {
                        argument
                    } else {
                        null
                    }
                )
            }
            else -> {
                val list = value as List<RestaurantEmployeeWithUser>
                // Prefix match ignoring case: "jo" keeps "John" and "joan", and an empty argument
                // keeps every entry.
                return list.filter {
                    it.user.name.startsWith(argument, ignoreCase = true)
                }
            }
        }
    }
}
