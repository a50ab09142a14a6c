package app.challenge.award

import app.function.Function0

/**
 * Default for onDismiss; does nothing, so no dismiss handler is required.
 */
class NoOpCallbackOne : Function0<Unit> {
    override fun invoke() {}
}
