package app.snapshot

import androidx.activity.l0_2
import androidx.compose.ui.Modifier
import androidx.health.platform.client.proto.z0_2
import app.health2.CardType
import id.k5_2
import state.LoadState
import model.MonthSnapshot
import pd.Composer
import pd.n2_2
import pd.n3_2
import text.StyledText
import unnamed.CodeHelpers

class StatusContent(val state: LoadState<MonthSnapshot>, val variant: CardType) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, someInt: Int) {
        // Returns after k() only when someInt masked by 11 equals 2 and c() returns true.
        if ((someInt and 11) == 2 && composer.c()) {
            composer.k()
            return
        }
        val state = this.state
        val center = be.a_2.a_3.e
        val boxScope = androidx.compose.foundation.layout.c_2.a
        val topStart = be.a_2.a_3.a
        val emptyModifier = Modifier
        // Each branch opens a group with its own key. Switching between states then replaces the
        // previous branch's content instead of reusing its slots.
        if (state is LoadState.Failure) {
            composer.C(-1528074592)
            val measurePolicy = z0_2.f(composer, 733328855, topStart, false, composer, -1323940314)
            val keyHash = composer.J()
            val localMap = composer.e()
            val constructor = we.e_2.a_2.b_5
            val materializer = ue.r_2.c(emptyModifier)
            if (composer.u() !is pd.d_2) {
                d10.l_2.t()
            }
            composer.i()
            if (composer.s()) {
                composer.j(constructor)
            } else {
                composer.f()
            }
            n3_2.a(composer, measurePolicy, we.e_2.a_2.f_4)
            n3_2.a(composer, localMap, we.e_2.a_2.e_4)
            val setKeyHash = we.e_2.a_2.i
            if (composer.s() || composer.D() != keyHash) {
                CodeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            CodeHelpers.materializeAndStartGroup(0, materializer, n2_2(composer), composer, 2058660585)
            // The failure message is derived from the exception carried by the Failure state.
            StyledText(0, 0, 12, 0L, composer, boxScope.d(emptyModifier, center),
                l0_2.n((state as LoadState.Failure).exception, composer))
            a1.c_2.h(composer)
        } else if (state == LoadState.Loading) {
            composer.C(-1528074312)
            val measurePolicy = z0_2.f(composer, 733328855, topStart, false, composer, -1323940314)
            val keyHash = composer.J()
            val localMap = composer.e()
            val constructor = we.e_2.a_2.b_5
            val materializer = ue.r_2.c(emptyModifier)
            if (composer.u() !is pd.d_2) {
                d10.l_2.t()
            }
            composer.i()
            if (composer.s()) {
                composer.j(constructor)
            } else {
                composer.f()
            }
            n3_2.a(composer, measurePolicy, we.e_2.a_2.f_4)
            n3_2.a(composer, localMap, we.e_2.a_2.e_4)
            val setKeyHash = we.e_2.a_2.i
            if (composer.s() || composer.D() != keyHash) {
                CodeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            CodeHelpers.materializeAndStartGroup(0, materializer, n2_2(composer), composer, 2058660585)
            k5_2.b(0.0f, 0, 0, 30, 0L, 0L, composer, boxScope.d(emptyModifier, center))
            a1.c_2.h(composer)
        } else if (state is LoadState.Success<*>) {
            composer.C(-1528074170)
            // The cast relies on state being declared as LoadState<MonthSnapshot>.
            val data = state.data as MonthSnapshot
            MonthSnapshotPanel(androidx.compose.foundation.layout.f_2.f(emptyModifier, 12f), data, variant,
                composer, 70, 0)
            composer.L()
        } else {
            // Any other state emits an empty group, so nothing is drawn.
            composer.C(-1528073922)
            composer.L()
        }
    }
}
