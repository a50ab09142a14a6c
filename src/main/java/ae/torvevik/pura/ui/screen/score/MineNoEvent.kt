package ae.torvevik.pura.ui.screen.score

/** What MineNoViewModel sends its screen once: true when no fitness data was found for the score. */
typealias MineNoEvent = Boolean
