/*
 * Composes the status badge of a report row: a box drawn with the caller's backgroundColor and the
 * theme's Shapes member c, holding one label chosen from the report's status ordinal. Its layout
 * node is emitted by the same sequence of steps as the header and the blood icon. The label's
 * style is built with the same Typography member l that the header uses for its file info line.
 */
package app.velmemex.ui

import ae.torvevik.pura.R
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.TextStyle
import androidx.datastore.preferences.protobuf.q0_2
import androidx.health.platform.client.proto.z0_2
import hs.e_2
import df.a
import id.c
import id.l
import id.c9_2
import id.l6_2
import id.z8_2
import kotlin.NoWhenBranchMatchedException
import pd.n3_2
import quatelio.QuateLioHistory

internal class ReportStatusContent(
    private val backgroundColor: Long,
    private val reportInfo: QuateLioHistory,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, p1: Int) {
        if ((p1 and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Padded box with the status colour as background
            val modifier = androidx.compose.ui.Modifier
            // backgroundColor comes straight from the constructor, where CybeVelReportItemContent
            // passes its own, while the shape is read from the current Shapes through composition;
            // a theme change can alter the shape but not the colour.
            val shape = (composer.consume(l6_2.a_5) as Shapes).c
            val boxModifier = androidx.compose.foundation.layout.f_2.g(
                androidx.compose.foundation.c_2.b(modifier, backgroundColor, shape), 8, 4,
            )
            val measurePolicy = z0_2.f(composer, 733328855, Alignment.Center, false, composer, -1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val nodeFactory = we.e_2.Constructor
            val content = ue.r_2.c(boxModifier)
            if (composer.applier !is Applier) {
                d10.l_2.t()
            }
            composer.startReusableNode()
            // Same node pattern as elsewhere: create on insert and reuse otherwise, then apply the
            // measure policy, the locals and the key hash.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            n3_2.a(composer, measurePolicy, we.e_2.SetMeasurePolicy)
            n3_2.a(composer, localMap, we.e_2.SetResolvedCompositionLocals)
            val setCompositeKeyHash = we.e_2.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                unnamed.j_2.h(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            unnamed.j_2.i(0, content, SkippableUpdater<Any>(composer), composer, 2058660585)

            // The label follows the declaration order of reportInfo.status's enum: 0 is rejected, 1
            // approved and 2 in progress. Reordering its constants changes the label, and any
            // ordinal above 2 throws.
            val statusText = when (reportInfo.status.ordinal) {
                0 -> R.string.pura_rejected
                1 -> R.string.pura_approved
                2 -> R.string.pura_in_progress
                else -> throw NoWhenBranchMatchedException()
            }
            // An unexpected ordinal throws inside the when above after the box node has been
            // started, but before any label is emitted.
            val healthStatus = e_2.B(statusText, composer)
            val labelStyle = (composer.consume(c9_2.b) as Typography).l
            // labelStyle, the Typography member also used for the header's info line, is passed
            // into this call, so the two texts share a base style.
            val statusStyle = TextStyle.a(0, 0, 16777214, he.v_2.d, 0L, 0L, 0L, 0L, null, labelStyle, null, null, null, null)
            z8_2.b(
                healthStatus, null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, statusStyle, composer, 0, 0, 65534,
            )
            q0_2.g(composer)
        }
    }
}
