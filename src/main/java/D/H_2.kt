/*
 * Reads a LazyListState's current layout info through a short extension name.
 */
package D

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState


fun LazyListState.h(): LazyListLayoutInfo = layoutInfo
