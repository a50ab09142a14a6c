/*
 * Shared zero-argument callback that does nothing; it is showResultList's default onContinue.
 */
package app.tagging

object EmptyAction: () -> Unit {
    override fun invoke() {
    }
}
