package app.meal

/** A section of a restaurant's menu (SearchResultRenderer kind 9 draws its header through SectionHeaders). */
interface MealSection
