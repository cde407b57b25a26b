package telemetry

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.http.HeadersBuilder
import com.ramcosta.composedestinations.spec.TypedRoute

object ComposeUtils {
    /**
     * Applies a header block to the request.
     */
    fun configure(builder: HttpRequestBuilder, block: HeadersBuilder.() -> Unit) {
        builder.headers(block)
    }

    /**
     * Fails the navigation to [route]: its arguments could not be read.
     */
    fun requiredArgsMissing(route: TypedRoute<*>): Nothing =
        throw RuntimeException("'$route' cannot be navigated to: its required navigation arguments were not present")

    /** The "more options" icon. */
    @JvmStatic
    fun moreIcon(): ImageVector = Icons.Filled.MoreVert

    /** material3 Snackbar of [data]. */
    @JvmStatic
    @Composable
    fun display(data: SnackbarData, modifier: Modifier? = null, unused: Any? = null) {
        Snackbar(data, modifier ?: Modifier)
    }
}
