package app.flow2

import app.flow.ArrayFactory
import app.function.Transform
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.emitAll

/**
 * The block of a combine: whenever one of [flows] emits, [transform] runs on the latest value of
 * each and emits to [collector]. The arrays are made by combineTransform, so [arrayFactory] and
 * [completion] are only kept.
 */
class CombineBlock(
    val completion: Continuation<Unit>?,
    val arrayFactory: ArrayFactory,
    val transform: Transform,
    val collector: FlowCollector<Any?>,
    val flows: Array<Flow<Any?>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        collector.emitAll(combineTransform<Any?, Any?>(*flows) { values -> transform(this, values) })
    }
}
