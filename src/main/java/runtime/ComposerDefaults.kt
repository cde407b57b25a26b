package runtime

import androidx.compose.runtime.Composer

/** Composer.Empty (a slot never remembered) for the compiled-form Java callers. */
object ComposerDefaults {
    @JvmField
    val empty: Any = Composer.Empty
}
