package D

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda


/** LazyListScope.items(count, key, contentType, itemContent) with a compiled-form item content. */
fun LazyListScope.g(count: Int, key: ((Int) -> Any?)?, contentType: (Int) -> Any?, itemContent: ComposableLambda) =
    items(count, key?.let { k -> { index: Int -> k(index)!! } }, contentType) { index -> itemContent.invoke(this, index, currentComposer, 0) }
