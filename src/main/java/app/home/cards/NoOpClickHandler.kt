/*
 * Click callback that does nothing; it is AddWidgetSection's default onAddClick.
 */
package app.home.cards

object NoOpClickHandler : () -> Unit {
    override fun invoke() {}
}
