package app.function

import kotlinx.coroutines.flow.FlowCollector

/** Emits what the latest values of combined flows make, to the collector it runs on. */
typealias Transform = suspend FlowCollector<Any?>.(Array<Any?>) -> Unit
