/*
 * A composable body written directly against the Composer. It emits one layout node measured with
 * TopStart alignment and draws the icon from screen.iconRes inside it. For the Challenges tab with
 * showDivider false, it adds a second element at the TopEnd corner. startReusableNode and endNode
 * bracket the node, and the calls around them must keep the order shown.
 */
package app.navigation2

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class WalletContent(
    private val screen: ScreenTab,
    private val showDivider: Boolean
) : (Composer, Int) -> Unit {
    override fun invoke(s: Composer, changed: Int) {
        // When the masked changed bits equal 2 and the Composer reports skipping, the whole body
        // is skipped and the earlier output stays; any other case runs the full body.
        if ((changed and 0xb) == 2 && s.skipping) {
            s.skipToGroupEnd()
        } else {
            // Box holding the tab icon and, for the Challenges tab, an underline
            app.buttons.C(733328855)
            val modifier = Modifier
            val measurePolicy = xc.h_2.c(Alignment.TopStart, false, s)
            app.buttons.C(-1323940314)
            val compositeKeyHash = app.buttons.J()
            val localMap = s.currentCompositionLocalMap
            val nodeConstructor = we.e_2.Constructor
            val materializer = ue.r_2.c(modifier)
            if (s.applier !is Applier) {
                d10.l_2.t()
            }
            s.startReusableNode()
            // A new node is created only while inserting; on recomposition the existing node is
            // reused instead.
            if (s.inserting) {
                s.createNode(nodeConstructor)
            } else {
                s.useNode()
            }
            pd.n3_2.a(s, measurePolicy, we.e_2.SetMeasurePolicy)
            pd.n3_2.a(s, localMap, we.e_2.SetResolvedCompositionLocals)
            val setCompositeKeyHash = we.e_2.SetCompositeKeyHash
            // The composite key hash is written when inserting, or when app.buttons.D() returns a
            // different hash.
            if (s.inserting || app.buttons.D() != compositeKeyHash) {
                unnamed.j_2.h(compositeKeyHash, s, compositeKeyHash, setCompositeKeyHash)
            }
            unnamed.j_2.i(0, materializer, SkippableUpdater<Any>(s), s, 2058660585)
            val boxScope = androidx.compose.foundation.layout.c_2.a
            id.s3_2.a(56, 12, 0L, s, null, af.d_2.a(screen.iconRes, s), null)
            app.buttons.C(1119850069)
            // The extra element appears only for the Challenges tab when showDivider is false,
            // aligned TopEnd and shifted by the -4 argument.
            if (screen == ScreenTab.Challenges && !showDivider) {
                c0.c_2.a(
                    androidx.compose.foundation.layout.e_2.b(
                        boxScope.d(modifier, Alignment.TopEnd),
                        0f,
                        -4f,
                        1
                    ),
                    0f,
                    s,
                    0,
                    2
                )
            }
            app.buttons.L()
            app.buttons.L()
            s.endNode()
            app.buttons.L()
            app.buttons.L()
        }
    }
}
