package app.model.restaurants

/**
 * Something shown as a card: a restaurant or a workplace.
 */
interface BannerData
