/*
 * Function interface for building EventRouters; FACTORY holds a shared default Factory.
 */
package app.events

import app.events.model.Event

internal fun interface RouterFactory {
  fun create(sink: EventSink, event: Event): EventRouter

  companion object {
    val FACTORY = EventRouter.Factory()
  }
}
