/*
 * Resolves a view model for the activity through Koin, using the activity's view model store,
 * default creation extras and Koin scope. Kind 0 yields OnboardingViewModel and any other kind
 * yields LibraryEntry.
 */
package app.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import library.LibraryEntry
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import onboarding.OnboardingViewModel
import kotlin.reflect.KClass
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
@Suppress("UNCHECKED_CAST")
class ViewModelInitializer(
    val owner: ComponentActivity,
    val kind: Int,
) : () -> ViewModel {

    override fun invoke(): ViewModel = createViewModel()

    fun createViewModel(): ViewModel {
        val store = owner.viewModelStore
        val extras = owner.defaultViewModelCreationExtras
        val scope = owner.getKoinScope()
        // Both class references are cast to KClass<ViewModel> so a single resolveViewModel call
        // shape serves either type.
        return when (kind) {
            0 -> resolveViewModel(OnboardingViewModel::class as KClass<ViewModel>, store, null, extras, null, scope, null)
            else -> resolveViewModel(LibraryEntry::class as KClass<ViewModel>, store, null, extras, null, scope, null)
        }
    }
}
