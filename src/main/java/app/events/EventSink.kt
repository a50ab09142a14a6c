package app.events

import app.events.handler.EventHandler

/**
 * Receives what an [EventRouter] dispatches.
 */
internal interface EventSink : EventHandler
