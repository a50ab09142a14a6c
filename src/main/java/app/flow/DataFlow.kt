package app.flow

/** A cold stream of values, under the name the flow helpers use: coroutines' [kotlinx.coroutines.flow.Flow]. */
typealias DataFlow<T> = kotlinx.coroutines.flow.Flow<T>
