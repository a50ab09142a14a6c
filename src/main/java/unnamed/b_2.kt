package unnamed

import androidx.compose.runtime.Composer

/** An R8 outline host: the layout node's compound key hash step, as [j_2.h]. */
object b_2 {
    @JvmStatic
    fun f(hash: Int, composer: Composer, value: Int, setKeyHash: Any.(Int) -> Unit) = j_2.h(hash, composer, value, setKeyHash)
}
