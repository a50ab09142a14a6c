package app.home

/**
 * The home grid's move for [lazygrid.LazyGridSelection]: the dragged and the hovered item's keys
 * ("drag_" and the widget's id, as [DragItemContent] keys them) hand the two widget ids to
 * [onMove]; the move is always taken.
 */
class WidgetMoveAction(private val onMove: (String, String) -> Unit) : (Any?, Any?) -> Boolean {
    override fun invoke(dragged: Any?, hovered: Any?): Boolean {
        onMove(dragged.toString().removePrefix("drag_"), hovered.toString().removePrefix("drag_"))
        return true
    }
}
