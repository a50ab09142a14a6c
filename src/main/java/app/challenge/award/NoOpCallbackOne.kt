/*
 * An empty callback, used as the default onDismiss handler.
 */
package app.challenge.award


class NoOpCallbackOne : Function0<Unit> {
    override fun invoke() {}
}
