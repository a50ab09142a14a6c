/*
 * Empty callback that does nothing; it is the default for onConfirm.
 */
package app.challenge.award


class NoOpCallbackTwo : Function0<Unit> {
    override fun invoke() {}
}
