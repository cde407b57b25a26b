package panels

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/** Home: the catalog near the user's location, the meal and restaurant search, and the location prompt. */
@Composable
fun HomeContent(scope: AnimatedVisibilityScope, navigator: DestinationsNavigator) = components.PrimaryNavigationBar(scope, navigator)
