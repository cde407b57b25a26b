package Y

import androidx.compose.runtime.Composer

object n_2 {
    val a: Any = Composer.Empty
}
