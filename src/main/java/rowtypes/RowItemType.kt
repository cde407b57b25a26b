package rowtypes

/** Content types of the catalog rows. */
enum class RowItemType { SECTION }
