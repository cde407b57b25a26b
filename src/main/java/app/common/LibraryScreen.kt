package app.common

import androidx.compose.runtime.Composer
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import library.LibraryEntry

/** The work screen as the compiled restart lambda (app/booking/ui/ScreenContentLambda.kt kind 4) calls it. */
@Suppress("UnusedReceiverParameter")
fun AppUtils.Companion.LibraryScreen(navigator: DestinationsNavigator, libraryEntry: LibraryEntry?, composer: Composer, changed: Int, defaults: Int) =
    Y.call(composer) { if (libraryEntry != null) AppUtils.MainRoute(navigator, libraryEntry) else AppUtils.MainRoute(navigator) }
