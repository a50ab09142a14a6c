package androidx.activity

/**
 * The shrunk host of the error-text helper the screens show under a failed load or a failed
 * field: n gives an error's message, or "" when it has none.
 */
object l0_2 {
    @JvmStatic
    fun n(error: Throwable?): String = error?.message.orEmpty()
}

/** [l0_2.n] under the top-level name the screens import (`androidx.activity.n`). */
fun n(error: Throwable?): String = l0_2.n(error)
