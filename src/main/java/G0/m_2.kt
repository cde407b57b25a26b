package G0

import androidx.compose.ui.layout.ContentScale

object m_2 {
    val c: ContentScale = ContentScale.Crop
    val f: ContentScale = ContentScale.Crop
}
