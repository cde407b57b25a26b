package ui

import androidx.compose.ui.Alignment

object Alignments {
    /** A Box's default content alignment. */
    val boxContentAlignment: Alignment = Alignment.TopStart
}
