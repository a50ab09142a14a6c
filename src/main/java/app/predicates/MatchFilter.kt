package app.predicates

/** Holds [Condition], the test the flow helpers use to pick the first matching element. */
object MatchFilter {

    /** A test a value passes or fails. */
    fun interface Condition {
        suspend fun test(value: Any?): Boolean
    }
}
