package androidx.compose.foundation.layout

import androidx.compose.ui.unit.dp

/** PaddingValues(start, top, end, bottom) under its compiled name; a mask bit leaves that side at its default (0). */
fun a_2.d(start: Float, top: Float, end: Float, bottom: Float, mask: Int): PaddingValues = PaddingValues(
    if (mask and 1 == 0) start.dp else 0.dp, if (mask and 2 == 0) top.dp else 0.dp,
    if (mask and 4 == 0) end.dp else 0.dp, if (mask and 8 == 0) bottom.dp else 0.dp,
)
