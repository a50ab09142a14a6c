/*
 * Default onDone for ProviderSelectionContent; calling it has no effect.
 */
package app.manual

internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
