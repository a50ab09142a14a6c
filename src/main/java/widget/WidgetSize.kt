package widget

import app.domain.stats.WidgetSize as Size

/** The widget sizes under the names the home's grid ([app.home.DragItemContent]) reads them by. */
object WidgetSize {
    val Small = Size.SMALL
    val Medium = Size.MEDIUM
    val Big = Size.LARGE
}
