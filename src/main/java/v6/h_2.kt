package v6

object h_2 {
    fun X(count: Int, text: String): String = text.repeat(count)
}
