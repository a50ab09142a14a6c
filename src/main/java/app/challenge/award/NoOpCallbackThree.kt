package app.challenge.award

import app.function.Function0

/**
 * Default for onPairLater; Pair later then only calls onDismiss.
 */
class NoOpCallbackThree : Function0<Unit> {
    override fun invoke() {}
}
