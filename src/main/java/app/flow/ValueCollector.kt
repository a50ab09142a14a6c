package app.flow

/** A collector of untyped values. */
typealias ValueCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
