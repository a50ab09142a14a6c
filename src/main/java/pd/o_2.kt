package pd

/**
 * The runtime's internal consistency check (runtimeCheck): fails when [value] is false.
 */
object o_2 {
    @JvmStatic
    fun g(value: Boolean) {
        check(value) { "Check failed" }
    }
}
