/*
 * Provides a single shared callable that does nothing when invoked.
 */
package app.challenge.onboarding

class EmptyAction private constructor() : () -> Unit {
    override operator fun invoke() {}

    companion object {
        val instance = EmptyAction()
    }
}
