/*
 * Moves one widget to another widget's position through the widget update repository.
 */
package app.home

import ae.torvevik.pura.ui.screen.home.HomeViewModel
import app.repository.impl.WidgetUpdateRepo
import app.repository.impl.moveWidget

internal class MoveWidgetRef(private val model: HomeViewModel) : (String, String) -> Unit {
  /**
   * heartRateRepo must be a WidgetUpdateRepo here, or the cast throws before anything moves.
   */
  override fun invoke(widgetId: String, targetId: String) {
    (model.heartRateRepo as WidgetUpdateRepo).moveWidget(widgetId, targetId)
  }
}
