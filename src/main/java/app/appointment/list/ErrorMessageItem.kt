/*
 * Renders a paging load error as one lazy-list item: a box that fills the item, with the error's
 * localized message centred inside it. If the masked change flags equal 16 while the composer is
 * skipping, the whole group is skipped. Otherwise the box node is created or reused, its measure
 * policy, composition locals and key hash are set, and then the error text is emitted inside it.
 */
package app.appointment.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Alignment
import components.ErrorText
import pd.n3_2
import unnamed.ComposeHelpers

class ErrorMessageItem(
    private val error: androidx.paging.LoadState.Error
): (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.ui.Modifier
            val fillModifier = androidx.compose.foundation.layout.g_2.c
            // Box filling the item, its error text centred inside it
            composer.startReplaceableGroup(733328855)
            val measurePolicy = xc.h_2.c(Alignment.TopStart, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val nodeFactory = we.e_2.Constructor
            val content = ue.r_2.c(fillModifier)
            // The applier must be an Applier; otherwise d10.l_2.t() is called before any node is
            // inserted.
            if (composer.applier !is Applier<*>) {
                d10.l_2.t()
            }
            composer.startReusableNode()
            // A node is created only while new content is being inserted; on recomposition the
            // existing node is reused instead.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            n3_2.a(composer, measurePolicy, we.e_2.SetMeasurePolicy)
            n3_2.a(composer, localMap, we.e_2.SetResolvedCompositionLocals)
            val setCompositeKeyHash = we.e_2.SetCompositeKeyHash
            // The key hash is written on insert, or when it differs from the remembered value, so
            // an unchanged node is not written again.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                ComposeHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            ComposeHelpers.materializeContent(0, content, SkippableUpdater<Any>(composer), composer, 2058660585)
            val alignedModifier = androidx.compose.foundation.layout.c_2.a.d(modifier, Alignment.Center)
            val localizedMessage = error.error.localizedMessage
            // A null localized message shows as empty text instead of failing.
            ErrorText(0, 0, 12, 0L, composer, alignedModifier, localizedMessage ?: "")
            androidx.datastore.preferences.protobuf.q0_2.g(composer)
        }
    }
}
