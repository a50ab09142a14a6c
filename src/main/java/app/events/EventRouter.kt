/*
 * Pairs one event with a sink; dispatch passes a ValueEvent's value or a PayloadEvent's payload to
 * the matching sink method, and any other event does nothing.
 */
package app.events

import app.events.model.Event
import app.events.model.PayloadEvent
import app.events.model.ValueEvent

internal class EventRouter(
  val sink: EventSink,
  val event: Event,
) {
  class Factory : RouterFactory {
    override fun create(sink: EventSink, event: Event): EventRouter {
      return EventRouter(sink, event)
    }

    /**
     * Factory has no state, so all instances compare equal and share the class-based hash.
     */
    override fun equals(other: Any?): Boolean = other is Factory

    override fun hashCode(): Int = Factory::class.java.hashCode()
  }

  fun dispatch() {
    val event = event
    when (event) {
      is ValueEvent -> sink.onValue(event.value)
      is PayloadEvent -> sink.onPayload(event.payload())
    }
  }
}
