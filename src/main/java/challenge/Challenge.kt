package challenge

/** The ongoing challenge under the name the challenge list's callbacks import; one class with [app.challenge.OnGoingChallenge]. */
typealias Challenge = app.challenge.OnGoingChallenge
