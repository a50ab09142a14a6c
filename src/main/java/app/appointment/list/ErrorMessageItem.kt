package app.appointment.list

import androidx.compose.foundation.lazy.LazyItemScope
import components.ErrorText
import pd.Composer
import pd.n2_2
import pd.n3_2
import unnamed.ComposeHelpers

class ErrorMessageItem(
    private val error: ej.e0_2.a_2
): (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Only when changed masked with 0x51 equals exactly 16 and composer.c() holds does
        // composer.k() run; any other bit in that mask makes the box and error text be emitted.
        if ((changed and 0x51) == 16 && composer.c()) {
            composer.k()
        } else {
            val modifier = androidx.compose.ui.e_2.a_2.b
            val fillModifier = androidx.compose.foundation.layout.g_2.c
            // Box filling the item, its error text centred inside it
            composer.C(733328855)
            val measurePolicy = xc.h_2.c(be.a_2.a_3.a, false, composer)
            composer.C(-1323940314)
            val compositeKeyHash = composer.J()
            val localMap = composer.e()
            val nodeFactory = we.e_2.a_2.b_5
            val content = ue.r_2.c(fillModifier)
            // The applier must be a pd.d_2; otherwise d10.l_2.t() is called before any node is
            // inserted.
            if (composer.u() !is pd.d_2<*>) {
                d10.l_2.t()
            }
            composer.i()
            if (composer.s()) {
                composer.j(nodeFactory)
            } else {
                composer.f()
            }
            n3_2.a(composer, measurePolicy, we.e_2.a_2.f_4)
            n3_2.a(composer, localMap, we.e_2.a_2.e_4)
            val setCompositeKeyHash = we.e_2.a_2.i
            // The key hash is written for a new node, or again when the stored value differs from
            // the one read above.
            if (composer.s() || composer.D() != compositeKeyHash) {
                ComposeHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            ComposeHelpers.materializeContent(0, content, n2_2(composer), composer, 2058660585)
            val alignedModifier = androidx.compose.foundation.layout.c_2.a.d(modifier, be.a_2.a_3.e)
            val localizedMessage = error.b.localizedMessage
            // A null localized message shows as empty text instead of failing.
            ErrorText(0, 0, 12, 0L, composer, alignedModifier, localizedMessage ?: "")
            androidx.datastore.preferences.protobuf.q0_2.g(composer)
        }
    }
}
