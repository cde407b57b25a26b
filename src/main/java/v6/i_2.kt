package v6

object i_2 {
    fun l0(text: CharSequence): Boolean = text.isBlank()
}
