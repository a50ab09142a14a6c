package app.flow2

/** A flow whose values pass through a channel (coroutines' ChannelFlow). */
typealias ChannelBackedFlow<T> = kotlinx.coroutines.flow.internal.ChannelFlow<T>
