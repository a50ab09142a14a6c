package app.channels

/** What a full flow buffer does with the next value, under the name the flow helpers use: coroutines' [kotlinx.coroutines.channels.BufferOverflow]. */
typealias OverflowPolicy = kotlinx.coroutines.channels.BufferOverflow
