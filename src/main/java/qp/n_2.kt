package qp

import com.google.android.gms.common.internal.Objects

/**
 * Shrunk name of play-services-basement's Objects (com.google.android.gms.common.internal), with
 * the member called: a (equal).
 */
object n_2 {
    @JvmStatic
    fun a(first: Any?, second: Any?): Boolean = Objects.equal(first, second)
}
