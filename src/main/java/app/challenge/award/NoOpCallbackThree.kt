/*
 * Empty callback that does nothing; it is the default for onPairLater.
 */
package app.challenge.award


class NoOpCallbackThree : Function0<Unit> {
    override fun invoke() {}
}
