/*
 * Runs two callbacks as one, always calling the first before the second.
 */
package app.challenge.award


class ConfirmCallback(
    private val firstAction: Function0<Unit>,
    private val secondAction: Function0<Unit>
) : Function0<Unit> {
    override fun invoke() {
        this.firstAction()
        this.secondAction()
    }
}
