package ae.torvevik.pura.ui.screen.forget_password

/** A one-shot outcome the forget-password ViewModel sends to the screen through its phone event channel. */
interface ForgetPasswordEvent
