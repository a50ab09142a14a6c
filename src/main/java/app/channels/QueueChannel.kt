package app.channels

/** A channel values are sent into and received from in order: coroutines' [kotlinx.coroutines.channels.Channel]. */
typealias QueueChannel<E> = kotlinx.coroutines.channels.Channel<E>
