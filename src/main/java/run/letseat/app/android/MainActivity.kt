package run.letseat.app.android

import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import app.ui.ComposableCache
import app.ui.PreDrawWaiter
import app.ui.ViewModelInitializer
import library.LibraryEntry
import onboarding.OnboardingViewModel

/**
 * The app's only activity. The first frame waits (PreDrawWaiter) until the sign-in view model has
 * restored the session, so the right start screen is the first one drawn.
 */
class MainActivity : ComponentActivity() {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val viewModel: Lazy<OnboardingViewModel> = lazy(ViewModelInitializer(this, 0)) as Lazy<OnboardingViewModel>

    @Suppress("UNCHECKED_CAST")
    val libraryViewModel: Lazy<LibraryEntry> = lazy(ViewModelInitializer(this, 1)) as Lazy<LibraryEntry>

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.value
        val content = requireViewById<View>(android.R.id.content)
        content.viewTreeObserver.addOnPreDrawListener(PreDrawWaiter(this, content))
        setContent(content = ComposableCache.emptyLambda as @Composable () -> Unit)
    }
}
