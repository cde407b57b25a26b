package run.letseat.app.android

import app.auth.AuthRepository
import app.restaurant.catalog.RestaurantRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Before
import places.ErrorReporter
import users.SelfUser
import users.UserId

/** View models against the backend stand-in; their viewModelScope runs unconfined, so tests wait on their state. */
@OptIn(ExperimentalCoroutinesApi::class)
abstract class ViewModelTest : ApiTest() {
    @Before fun mainDispatcher() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After fun resetMainDispatcher() = Dispatchers.resetMain()

    /** The sign-in state of the seed user [id] (signed in with [sub]). */
    fun signedIn(sub: String, id: String, name: String, username: String) =
        AuthRepository(RestaurantRepository(api(sub)), ErrorReporter()).also {
            it.userState.value = SelfUser(UserId(id), name, username, "$username@example.com", null, null, sub, username.uppercase())
        }

    suspend fun <T> StateFlow<T>.await(predicate: (T) -> Boolean): T = withTimeout(10_000) { first(predicate) }
}
