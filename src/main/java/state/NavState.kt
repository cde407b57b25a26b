package state

import androidx.compose.material3.SnackbarHostState

/** The root scaffold's state shared with the screens: its snackbar host. */
class NavState(val snackbarHostState: SnackbarHostState)
