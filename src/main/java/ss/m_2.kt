package ss

import com.google.common.util.concurrent.Uninterruptibles
import java.util.concurrent.Future

/** Guava's Uninterruptibles under its shrunk name: a = getUninterruptibly. */
object m_2 {
    @JvmStatic
    fun <V> a(future: Future<V>): V = Uninterruptibles.getUninterruptibly(future)
}
