/*
 * Two screens shown after a reservation is submitted. The instructions screen summarises it and
 * offers a dial button, and its Continue pushes the submitted screen with the same reservation and
 * restaurant as nav arguments. Done there pops the back stack through the instructions screen, so
 * both screens leave together.
 */
package app.screens

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.employee.Reservation
import app.model.restaurants.BriefRestaurant
import app.ui.ContentLambda
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import app.navigation.destinations.ReservationConfirmationInstructionsScreenDestination
import app.navigation.destinations.ReservationSubmittedConfirmationScreenDestination
import app.navigation.destinations.ReservationSubmittedConfirmationScreenDestinationNavArgs

/**
 * After submitting: what happens next at [restaurant], the party's [totalMealCount] meals, and the
 * restaurant's phone, which starts the dialer.
 */
@Composable
fun ReservationConfirmationInstructionsScreen(
    navigator: DestinationsNavigator,
    restaurant: BriefRestaurant,
    reservation: Reservation,
    totalMealCount: Int,
) {
    // Read during composition because the click lambda is not composable and cannot read
    // LocalContext.
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("Reservation Submitted", style = MaterialTheme.typography.headlineMedium, fontWeight = FontWeight.Bold)
        // The quoted name appears only when reservation.name is non-null. Name Birthday, party 4
        // at Cafe A gives: Cafe A has your reservation "Birthday" for a party of 4. Without a name
        // the quoted part is empty.
        Text("${restaurant.name} has your reservation${reservation.name?.let { " \"$it\"" } ?: ""} for a party of ${reservation.partySize}.")
        // "meal(s)" is fixed text, used for any count.
        Text("$totalMealCount meal(s) ordered. The restaurant prepares them for your arrival.")
        Text("Questions? Call the restaurant:")
        // ACTION_DIAL only fills in the dialer, so it needs no call permission; NEW_TASK lets
        // startActivity run from a context that may not be an activity.
        TextButton(onClick = {
            context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + restaurant.phone)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }) {
            (ContentLambda(restaurant, 3) as @Composable () -> Unit)()
        }
        // Continue pushes rather than replaces, so the instructions screen stays beneath until
        // Done.
        Button(
            onClick = {
                navigator.navigate(
                    ReservationSubmittedConfirmationScreenDestination.invoke(
                        ReservationSubmittedConfirmationScreenDestinationNavArgs(reservation, restaurant),
                    ),
                )
            },
            modifier = Modifier.fillMaxWidth(),
        ) { Text("Continue") }
    }
}

/** The last step of submitting: the reservation at [restaurant] is submitted; Done leaves the flow. */
@Composable
fun ReservationSubmittedConfirmationScreen(
    navigator: DestinationsNavigator,
    reservation: Reservation,
    restaurant: BriefRestaurant,
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("You're all set!", style = MaterialTheme.typography.headlineMedium, fontWeight = FontWeight.Bold)
        // With no reservation name, the restaurant name gives the title.
        Text(reservation.name ?: "Reservation at ${restaurant.name}", style = MaterialTheme.typography.titleMedium)
        Text(restaurant.address)
        Text("Party of ${reservation.partySize}")
        // inclusive also removes the instructions screen, landing the user on whatever lay beneath
        // it.
        Button(
            onClick = { navigator.popBackStack(ReservationConfirmationInstructionsScreenDestination, inclusive = true) },
            modifier = Modifier.fillMaxWidth(),
        ) { Text("Done") }
    }
}
