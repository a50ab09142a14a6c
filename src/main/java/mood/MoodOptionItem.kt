/*
 * Draws one mood option label in a box layout node, coloured with the LocalPuraColors accent when
 * highlighted and otherwise with a colour taken from h1_2.a_5. renderOption folds the change state
 * of name and highlighted into a dirty mask. It skips the body when both are unchanged and the
 * composer is skipping. In every case it registers a restart lambda that re-runs it with the same
 * arguments.
 */
package mood

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Alignment
import d10.l_2

import androidx.compose.ui.graphics.Color
import id.c9_2
import id.f
import id.h1_2

import nd.u8

import pd.n3_2

import theme.LocalPuraColors

import ue.r_2

object MoodOptionItem {
    @JvmStatic
    fun renderOption(name: String, highlighted: Boolean, composer: Composer, changed: Int) {
        var dirty = changed
        val composerImpl = composer.startRestartGroup(-1595688685)
        // When the caller leaves bits 0xe empty, the composer is asked whether name changed: 4
        // means changed and 2 means unchanged; highlighted likewise yields 32 or 16.
        if ((changed and 0xe) == 0) {
            dirty = (if (composerImpl.changed(name)) 4 else 2) or changed
        }
        val dirtyAll = if ((changed and 0x70) == 0) {
            dirty or (if (composerImpl.changed(highlighted)) 32 else 16)
        } else {
            dirty
        }
        // An unchanged name and highlighted give 2 + 16 = 18 and allow a skip; a changed name puts
        // 4 there instead, so the masked value is not 18 and the body runs.
        if ((dirtyAll and 0x5b) == 18 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // Each branch opens its own keyed group, so toggling highlighted swaps groups; the
            // single end call below closes whichever one was opened.
            val itemTextColor: Color = if (highlighted) {
                composerImpl.startReplaceableGroup(-289421370)
                composerImpl.consume(LocalPuraColors).accent
            } else {
                composerImpl.startReplaceableGroup(-289421335)
                composerImpl.consume(h1_2.a_5).f()
            }
            composerImpl.endReplaceableGroup()
            val boxModifier = androidx.compose.foundation.layout.g_2.h(
                androidx.compose.foundation.layout.g_2.g(androidx.compose.ui.Modifier), 75f
            )
            val measurePolicy = androidx.recyclerview.widget.f_2.k(composerImpl, 733328855, Alignment.CenterStart, false, composerImpl,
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
            // dirtyAll and 0xe forwards only name's change bits to the text call.
            u8.b(name, null, itemTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composerImpl.consume(c9_2.b).body1, composerImpl, dirtyAll and 0xe, 0, 65530)
            unnamed.d_2.e(composerImpl, false, true, false, false)
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // On restart the caller's original flags with bit 0 set are used, not dirtyAll.
            scope.updateScope { restartComposer: Composer, _: Int ->
                renderOption(name, highlighted, restartComposer, a4.a_2.I(changed or 1))
            }
        }
    }
}
