/*
 * Chooses what a card body shows from a LoadState of MonthSnapshot. StatusContent's invoke
 * switches on the state: a failure places text built from its exception at the center of a box,
 * loading places the k5_2.b element there instead, and a success hands its data and the card
 * variant to MonthSnapshotPanel. Any other state opens and closes an empty group. Each branch has
 * its own replaceable group key, so moving from one state to another replaces the content rather
 * than updating it in place.
 */
package app.snapshot

import androidx.activity.l0_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.health.platform.client.proto.z0_2
import app.health2.CardType
import id.k5_2
import state.LoadState
import model.MonthSnapshot
import pd.n3_2
import text.StyledText
import unnamed.CodeHelpers

/**
 * variant is used only in the success branch, where it is forwarded to MonthSnapshotPanel.
 */
class StatusContent(val state: LoadState<MonthSnapshot>, val variant: CardType) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, someInt: Int) {
        // The whole body is skipped only when the masked flag bits equal 2 and the composer
        // reports it may skip; otherwise exactly one of the branches below runs.
        if ((someInt and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val state = this.state
        val center = Alignment.Center
        val boxScope = androidx.compose.foundation.layout.c_2.a
        val topStart = Alignment.TopStart
        val emptyModifier = Modifier
        // Failure and Success are matched by type with is, while Loading is matched by equality
        // with ==.
        if (state is LoadState.Failure) {
            composer.startReplaceableGroup(-1528074592)
            val measurePolicy = z0_2.f(composer, 733328855, topStart, false, composer, -1323940314)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val constructor = we.e_2.Constructor
            val materializer = ue.r_2.c(emptyModifier)
            if (composer.applier !is Applier) {
                d10.l_2.t()
            }
            composer.startReusableNode()
            // The box node is created while inserting and reused on later compositions.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            n3_2.a(composer, measurePolicy, we.e_2.SetMeasurePolicy)
            n3_2.a(composer, localMap, we.e_2.SetResolvedCompositionLocals)
            val setKeyHash = we.e_2.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                CodeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            CodeHelpers.materializeAndStartGroup(0, materializer, SkippableUpdater<Any>(composer), composer, 2058660585)
            // The text is what l0_2.n returns for the failure's exception and the composer,
            // aligned to Alignment.Center through the box scope.
            StyledText(0, 0, 12, 0L, composer, boxScope.d(emptyModifier, center),
                l0_2.n((state as LoadState.Failure).exception, composer))
            // The failure and loading branches close with a1.c_2.h, while the success and fallback
            // branches call endReplaceableGroup directly.
            a1.c_2.h(composer)
        } else if (state == LoadState.Loading) {
            composer.startReplaceableGroup(-1528074312)
            val measurePolicy = z0_2.f(composer, 733328855, topStart, false, composer, -1323940314)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val constructor = we.e_2.Constructor
            val materializer = ue.r_2.c(emptyModifier)
            if (composer.applier !is Applier) {
                d10.l_2.t()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            n3_2.a(composer, measurePolicy, we.e_2.SetMeasurePolicy)
            n3_2.a(composer, localMap, we.e_2.SetResolvedCompositionLocals)
            val setKeyHash = we.e_2.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                CodeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            CodeHelpers.materializeAndStartGroup(0, materializer, SkippableUpdater<Any>(composer), composer, 2058660585)
            k5_2.b(0.0f, 0, 0, 30, 0L, 0L, composer, boxScope.d(emptyModifier, center))
            a1.c_2.h(composer)
        } else if (state is LoadState.Success<*>) {
            composer.startReplaceableGroup(-1528074170)
            // state is typed LoadState<MonthSnapshot>, so this cast of the star-projected data
            // matches the declared element type.
            val data = state.data as MonthSnapshot
            MonthSnapshotPanel(androidx.compose.foundation.layout.f_2.f(emptyModifier, 12f), data, variant,
                composer, 70, 0)
            composer.endReplaceableGroup()
        } else {
            // The empty group keeps a group at this position for any state that none of the three
            // branches above handles.
            composer.startReplaceableGroup(-1528073922)
            composer.endReplaceableGroup()
        }
    }
}
