package app.home.cards

import com.onesignal.o0_2
import zc.b_2
import zc.z_2

/**
 * The scope argument is unused. Each call builds a new b_2 from o0_2.a(2) alone.
 */
private object ItemIdBuilder : (z_2) -> b_2 {
    override fun invoke(scope: z_2): b_2 {
        val itemId = o0_2.a(2)
        return b_2(itemId)
    }
}
