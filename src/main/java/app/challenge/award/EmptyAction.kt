/*
 * No-op action; the companion holds one shared instance for reuse.
 */
package app.challenge.award

internal class EmptyAction : () -> Unit {
    override fun invoke() {}

    companion object {
        val instance = EmptyAction()
    }
}
