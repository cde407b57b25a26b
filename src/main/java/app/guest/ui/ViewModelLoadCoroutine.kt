/*
 * Calls viewModel.load() from a suspend context and does nothing else.
 */
package app.guest.ui

import app.search.HomeState

internal suspend fun viewModelLoadCoroutine(viewModel: HomeState) {
    viewModel.load();
}
