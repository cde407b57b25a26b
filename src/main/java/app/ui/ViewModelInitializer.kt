package app.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import app.components.ButtonBar
import app.library.LibraryEntry
import onboarding.OnboardingViewModel
import kotlin.jvm.internal.Reflection

/**
 * Used as a ViewModel factory lambda. Kind 0 resolves OnboardingViewModel, and every other kind
 * resolves LibraryEntry, both from the owner's store, extras and Koin scope.
 */
class ViewModelInitializer(
    val owner: ComponentActivity,
    val kind: Int,
) : () -> ViewModel {

    override fun invoke(): ViewModel = createViewModel()

    fun createViewModel(): ViewModel {
        val store = owner.viewModelStore
        val extras = owner.defaultViewModelCreationExtras
        val scope = ButtonBar.getKoinScope(owner)
        return when (kind) {
            0 -> ButtonBar.resolveViewModel(Reflection.getOrCreateKotlinClass(OnboardingViewModel::class.java), store, null, extras, null, scope, null)
            else -> ButtonBar.resolveViewModel(Reflection.getOrCreateKotlinClass(LibraryEntry::class.java), store, null, extras, null, scope, null)
        }
    }
}
