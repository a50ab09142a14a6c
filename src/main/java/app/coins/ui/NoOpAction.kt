/*
 * A singleton no-op callback that FitCoinsState uses as its default onRetry.
 */
package app.coins.ui

internal object NoOpAction : Function0<Unit> {
    override fun invoke() { }
}
