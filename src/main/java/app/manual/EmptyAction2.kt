/*
 * Default onBack for ProviderSelectionContent; calling it has no effect.
 */
package app.manual

internal object EmptyAction2 : () -> Unit {
    override fun invoke() {}
}
