package app.challenge.award

import app.function.Function0

/**
 * Default for onConfirm; Continue then only ends up calling onDismiss.
 */
class NoOpCallbackTwo : Function0<Unit> {
    override fun invoke() {}
}
