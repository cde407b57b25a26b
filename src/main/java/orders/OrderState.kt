package orders

/** An order as its number label shows it. */
class OrderState(@JvmField val number: Int)
