package ae.torvevik.pura.ui.screen.belmetra

/** The outcome the UAE Pass OTP steps send to their screen: the app's [result.Result]. */
typealias AuthState<T> = result.Result<T>
