package common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

/** A search row's text: the query typed. */
class QueryText(private val query: String, kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = Y.call(composer) { Text(query) }
}
