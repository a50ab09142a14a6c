/*
 * A stateless singleton callback whose invoke does nothing and returns Unit.
 */
package app.coins.ui

internal object EmptyAction : Function0<Unit> {
    override fun invoke() = Unit
}
