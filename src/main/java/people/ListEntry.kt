package people

import app.employee.RestaurantEmployee
import users.User
import users.UserId

/** A row of a people list. */
sealed interface ListEntry

/** A person, with their account's user id when they have one. */
open class PersonEntry(val id: String, val userId: UserId?) : ListEntry

/** A person who is an employee: [member] holds the employee entry and the linked account, if any. */
class EmployeeEntry(id: String, userId: UserId?, val member: Member) : PersonEntry(id, userId) {
    class Member(val account: RestaurantEmployee, val linkedAccount: User?)
}

fun interface ToggleListener {
    fun onToggle()
}
