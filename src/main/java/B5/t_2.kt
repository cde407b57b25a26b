package B5

/** A holder the compiled request blocks read into a local and never use. */
object t_2 {
    val b: Any = Unit
}
