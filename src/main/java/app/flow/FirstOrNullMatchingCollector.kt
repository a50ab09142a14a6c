package app.flow

import app.predicates.MatchFilter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/** Keeps the first value that passes [predicate] in [result], then stops the collection. */
class FirstOrNullMatchingCollector(
    private val predicate: MatchFilter.Condition,
    private val result: Ref.ObjectRef<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (predicate.test(value)) {
            result.element = value
            throw AbortFlowException(this)
        }
    }
}
