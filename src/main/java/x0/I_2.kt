package x0

object I_2 {
    val a: List<Any> = emptyList()
}
