package app.flow2

import app.flow.ArrayFactory
import app.flow.ValueCollector
import app.flow.ValueFlow
import app.function.Transform
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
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
    val collector: ValueCollector,
    val flows: Array<ValueFlow>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        collector.emitAll(combineTransform<Any?, Any?>(*flows) { values -> transform(this, values) })
    }
}
