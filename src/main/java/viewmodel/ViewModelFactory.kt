/*
 * Creates a view model whose class is chosen only by kind: 0 gives DefaultViewModel, any other
 * value gives ViewModelImpl, and the result is cast to T without a check.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import presentation.ViewModelImpl

class ViewModelFactory(private val kind: Int) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (kind) {
            0 -> DefaultViewModel()
            else -> ViewModelImpl()
        } as T
    }
}
