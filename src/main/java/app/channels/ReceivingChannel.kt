package app.channels

/** The receiving side of a channel: coroutines' [kotlinx.coroutines.channels.ReceiveChannel]. */
typealias ReceivingChannel<E> = kotlinx.coroutines.channels.ReceiveChannel<E>
