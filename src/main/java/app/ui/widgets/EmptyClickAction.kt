/*
 * A shared click handler that does nothing, used as ClickableCard's default onClick.
 */
package app.ui.widgets

object EmptyClickAction : () -> Unit {
    override fun invoke() {}
}
