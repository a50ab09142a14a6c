/*
 * Gathers both spinner item bodies under one object for lookup.
 */
package app.widgets.preview

object WidgetPreviews {
    val itemContentOne = WidgetItemOneContent

    val itemContentTwo = WidgetItemTwoContent
}
