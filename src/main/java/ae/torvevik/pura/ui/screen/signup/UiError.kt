package ae.torvevik.pura.ui.screen.signup

/** An error the sign-up ViewModel sends once to the screen through its error channel. */
interface UiError
