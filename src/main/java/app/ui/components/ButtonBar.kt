/*
 * Each composable here is stateless: it reads display fields from one model object and lays them
 * out, with no callbacks or click handling.
 */
package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.employee.RestaurantEmployeeWithUser
import app.restaurant.catalog.Cuisine
import app.restaurant.catalog.Placeholder
import coil.compose.SubcomposeAsyncImage

/** The catalog's and the employees list's item cards. */
object ButtonBar {
    /** A cuisine: its image above its name. */
    @Composable
    fun Cuisine(cuisine: Cuisine) {
        // The card width matches the image width, so the name centres under the image.
        Card(Modifier.width(120.dp)) {
            // Loading and error both draw a placeholder of the image's 120 by 80 size (flag true
            // while loading, false on failure), so the card keeps the same height in every state.
            SubcomposeAsyncImage(
                cuisine.image, contentDescription = cuisine.name, modifier = Modifier.size(120.dp, 80.dp), contentScale = ContentScale.Crop,
                loading = { Placeholder(Modifier.size(120.dp, 80.dp), true) }, error = { Placeholder(Modifier.size(120.dp, 80.dp), false) },
            )
            Text(cuisine.name, Modifier.padding(8.dp).align(Alignment.CenterHorizontally))
        }
    }

    /** An employee: the user's name and username. */
    @Composable
    fun Employee(employee: RestaurantEmployeeWithUser) {
        // The name and the @-prefixed username stack inside a 16dp inset, e.g. username chef1
        // shows as @chef1.
        Column(Modifier.padding(16.dp)) {
            Text(employee.user.name)
            Text("@" + employee.user.username)
        }
    }
}
