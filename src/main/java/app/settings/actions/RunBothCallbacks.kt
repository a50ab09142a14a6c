package app.settings.actions

class RunBothCallbacks(private val first: kotlin.jvm.functions.Function0<kotlin.Unit>, private val second: kotlin.jvm.functions.Function0<kotlin.Unit>) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        // Fixed order: first finishes before second starts, and an exception in first skips
        // second.
        first.invoke()
        second.invoke()
    }
}
