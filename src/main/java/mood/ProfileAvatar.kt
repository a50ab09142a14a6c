/*
 * Draws one avatar in a box layout node that centres its content, passing text together with a
 * placeholder drawable resource into o_2.a under a modifier built with 32f. renderProfile skips
 * when text is reported unchanged and the composer is skipping. Otherwise it emits the node, the
 * o_2.a call and the closing groups. The restart scope receives a ProfileRenderLambda holding text
 * and the caller's flags, so the avatar can be redrawn on its own.
 */
package mood

import ae.torvevik.pura.R

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Alignment
import d10.l_2

import ok.o_2

import pd.n3_2

import ue.r_2

object ProfileAvatar {

    @JvmStatic
    fun renderProfile(changed: Int, composer: Composer, text: String) {
        val composerImpl = composer.startRestartGroup(-8524915)
        val dirty = if ((changed and 0xe) == 0) {
            (if (composerImpl.changed(text)) 4 else 2) or changed
        } else {
            changed
        }
        // Skipping needs dirty masked by 0xb to equal 2: an unchanged text yields 2 and a changed
        // one 4, and the caller's bits 0 and 3 must be clear.
        if ((dirty and 0xb) == 2 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // The same placeholder result is passed twice to o_2.a, in the two slots after the
            // modifier.
            val painterResString = af.d_2.a(R.drawable.pura_ic_profile_placeholder, composerImpl)
            val base = androidx.compose.ui.Modifier
            val boxModifier = androidx.compose.foundation.layout.g_2.h(androidx.compose.foundation.layout.g_2.g(base), 75f)
            val measurePolicy = androidx.recyclerview.widget.f_2.k(composerImpl, 733328855, Alignment.Center, false, composerImpl,
                -1323940314)
            val compositeKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val constructor = we.e_2.Constructor
            val boxContent = r_2.c(boxModifier)
            if (composerImpl.applier !is Applier) {
                l_2.t()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            n3_2.a(composerImpl, measurePolicy, we.e_2.SetMeasurePolicy)
            n3_2.a(composerImpl, localMap, we.e_2.SetResolvedCompositionLocals)
            val setKeyHash = we.e_2.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                unnamed.b_2.f(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
            }
            unnamed.c_2.d(0, boxContent, SkippableUpdater<Any>(composerImpl), composerImpl, 2058660585)

            o_2.a(
                text,
                null,
                androidx.compose.foundation.layout.g_2.q(l_2.h(base, ed.f_2.a), 32f),
                painterResString,
                painterResString,
                ue.f_2.a_2.a,
                null,
                composerImpl,
                (dirty and 0xe) or 0x9030,
                6,
                15328
            )

            unnamed.d_2.e(composerImpl, false, true, false, false)
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(ProfileRenderLambda(text, changed))
        }
    }
}
