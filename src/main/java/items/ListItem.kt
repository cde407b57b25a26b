package items

/** A row of a card list: its title and, under it, an optional line. */
class ListItem(val title: String, val subtitle: String?)
