/*
 * Composes the header of a report row. A layout node is emitted by hand, and its start and node
 * calls run before the two texts. The texts are a title from pura_cybevel_report and a line from
 * pura_blood_file_info filled with the report's creation date and size. Both texts take their
 * style from members of the same Typography, read through c9_2.b.
 */
package app.velmemex.ui

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.Typography
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Alignment
import androidx.datastore.preferences.protobuf.q0_2
import hs.e_2
import id.d
import id.l
import id.c9_2
import id.z8_2
import pd.n3_2
import quatelio.QuateLioHistory

internal class ReportHeaderContent(
    private val reportInfo: QuateLioHistory,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, p1: Int) {
        // Skips the header when the flags masked with 0xb equal 2 and the composer can skip,
        // leaving the previous output in place.
        if ((p1 and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Column with 4 spacing holding the title and the file info
            val arrangement = Arrangement.spacedBy(androidx.compose.ui.unit.Dp(4f))
            composer.startReplaceableGroup(-483455358)
            val modifier = androidx.compose.ui.Modifier
            val measurePolicy = xc.o_2.a(arrangement, Alignment.Start, composer)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val nodeFactory = we.e_2.Constructor
            val content = ue.r_2.c(modifier)
            if (composer.applier !is Applier) {
                d10.l_2.t()
            }
            composer.startReusableNode()
            // An inserting pass creates a node from nodeFactory, and later passes reuse the
            // current node; the measure policy and locals below are applied either way.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            n3_2.a(composer, measurePolicy, we.e_2.SetMeasurePolicy)
            n3_2.a(composer, localMap, we.e_2.SetResolvedCompositionLocals)
            val setCompositeKeyHash = we.e_2.SetCompositeKeyHash
            // Writes the key hash only on insertion, or when the remembered value no longer equals
            // compoundKeyHash.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                unnamed.j_2.h(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            unnamed.j_2.i(0, content, SkippableUpdater<Any>(composer), composer, 2058660585)

            val typography = c9_2.b
            // The title and the info line read different members of the same Typography, so their
            // styles can be changed independently.
            z8_2.b(
                e_2.B(R.string.pura_cybevel_report, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                2, false, 1, 0, null, (composer.consume(typography) as Typography).d, composer, 0, 3120, 55294,
            )

            // reportInfo.createdAt and reportInfo.size fill the format arguments of
            // pura_blood_file_info in this order, so swapping them swaps their places in the text.
            val vcpHealthReportDate = e_2.C(
                R.string.pura_blood_file_info,
                arrayOf(reportInfo.createdAt, reportInfo.size),
                composer,
            )
            z8_2.b(
                vcpHealthReportDate, null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, (composer.consume(typography) as Typography).l, composer, 0, 0, 65534,
            )
            q0_2.g(composer)
        }
    }
}
