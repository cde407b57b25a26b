@file:JvmName("AppLog")

package applog

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import state.NavState

@Composable
fun rememberNavState(): NavState = remember { NavState(SnackbarHostState()) }
