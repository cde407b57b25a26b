/*
 * Turns a material3 Text call into a normal call. Its arguments arrive as raw packed values plus a
 * default mask. Each set bit replaces the passed value with Text's usual default. Packed longs and
 * ints are rebuilt into Color, TextUnit and TextOverflow; the file-level suppressions permit the
 * TextUnit and TextOverflow constructors.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package U

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/** material3 Text in its compiled form: the last argument's bits mark the parameters left at their defaults. */
object I6_2 {
    /**
     * JvmStatic and JvmName make it reachable from Java as a static method named b.
     */
    @JvmStatic
    @JvmName("b")
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = Y.call(composer) {
        // Bits follow parameter positions, counting text as 0. For example, mask 0x2004 sets bits
        // 2 and 13, so color becomes Color.Unspecified and maxLines becomes Int.MAX_VALUE.
        fun given(bit: Int) = mask and (1 shl bit) == 0
        // style falls back to LocalTextStyle.current when bit 16 is set or style is null.
        // fontStyle, fontWeight, fontFamily, textDecoration, textAlign and onTextLayout pass
        // straight through, with null leaving them unset.
        Text(
            text = text,
            modifier = if (given(1)) modifier ?: Modifier else Modifier,
            color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
            fontSize = if (given(3)) TextUnit(fontSize) else TextUnit.Unspecified,
            fontStyle = fontStyle,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = if (given(7)) TextUnit(letterSpacing) else TextUnit.Unspecified,
            textDecoration = textDecoration,
            textAlign = textAlign,
            lineHeight = if (given(10)) TextUnit(lineHeight) else TextUnit.Unspecified,
            overflow = if (given(11)) TextOverflow(overflow) else TextOverflow.Clip,
            softWrap = if (given(12)) softWrap else true,
            maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
            minLines = if (given(14)) minLines else 1,
            onTextLayout = onTextLayout,
            style = if (given(16) && style != null) style else LocalTextStyle.current,
        )
    }
}
