package C2

object d_2 {
    fun I(): Nothing = throw IllegalStateException("Invalid applier")
}
