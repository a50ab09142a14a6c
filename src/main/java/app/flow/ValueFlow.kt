package app.flow

/** A flow of untyped values. */
typealias ValueFlow = kotlinx.coroutines.flow.Flow<Any?>
