package state

/** The state a category page's content slot is drawn for; its one user, [app.ui.category.PageNavButtons.emptyContent], draws nothing from it. */
class ContentState
