package menu

/** A menu in sections (the meal groups). */
class Menu(val sections: List<Any?>)
