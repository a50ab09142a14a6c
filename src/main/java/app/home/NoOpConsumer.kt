/*
 * Widget consumer that ignores every widget passed to it.
 */
package app.home

import app.domain.stats.Widget

object NoOpConsumer : (Widget) -> Unit {
    override fun invoke(it: Widget) {
    }
}
