package modifiers

import androidx.compose.ui.Modifier

/** Modifier's companion (the empty modifier) for the compiled-form Java callers. */
object ModifierCompanion : Modifier by Modifier
