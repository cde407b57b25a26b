package cards

/** A card's click that does nothing. */
object EmptyAction : () -> Unit {
    override fun invoke() {}
}
