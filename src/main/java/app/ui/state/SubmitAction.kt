package app.ui.state

/** A submit button's label. */
class SubmitAction(val title: String)
