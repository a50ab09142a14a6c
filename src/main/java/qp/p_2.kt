package qp

import com.google.android.gms.common.internal.Preconditions

/**
 * Shrunk name of play-services-basement's Preconditions (com.google.android.gms.common.internal),
 * with the members called: l (checkState with its message first), c (checkArgument with a
 * formatted message), j (checkNotNull).
 */
object p_2 {
    @JvmStatic
    fun l(message: String, expression: Boolean) = Preconditions.checkState(expression, message)

    @JvmStatic
    fun c(expression: Boolean, template: String, vararg args: Any?) =
        Preconditions.checkArgument(expression, template, *args)

    @JvmStatic
    fun <T> j(reference: T?): T = Preconditions.checkNotNull(reference)
}
