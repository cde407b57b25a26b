/*
 * Reads the key of one lazy list item through an extension property.
 */
package D

import androidx.compose.foundation.lazy.LazyListItemInfo


val LazyListItemInfo.l: Any get() = key
