/*
 * Always reports three pages, matching CalendarPage's week, month and year pages.
 */
package activityinfo.ui

internal class PageCountProvider : () -> Int {
    override fun invoke(): Int = 3
}
