package ae.torvevik.pura.ui.screen.signup

/** A navigation command the sign-up ViewModel sends once to the screen through its navigation channel. */
interface IWhoNavigation
