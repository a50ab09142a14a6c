package ae.torvevik.vcp.ui.screen.verifyaccount

/** A one-off action the telehealth verify-account screen receives; the first commit names none. */
sealed interface Action
