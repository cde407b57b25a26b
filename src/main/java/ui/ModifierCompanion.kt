package ui

object ModifierCompanion {
    /** The empty Modifier that modifier chains start from. */
    val instance: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}
