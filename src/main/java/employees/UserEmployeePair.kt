package employees

import app.employee.RestaurantEmployeeWithUser
import users.User

/** A user found by the search, with their employee entry when they already work at the restaurant. */
data class UserEmployeePair(val user: User, val employee: RestaurantEmployeeWithUser?)
