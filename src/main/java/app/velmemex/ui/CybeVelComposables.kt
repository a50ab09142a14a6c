/*
 * Holds the two icon composables used by report rows. BloodIconContent emits a clipped, tinted box
 * layout node by hand and places the blood-report drawable inside it. DownloadIconContent draws
 * the download drawable using a colour read from ExtendedColors through composition. Each object
 * is wrapped once into bloodIconContent or downloadIconContent, and those vals are what
 * CybeVelReportItemContent and ClickableReportText reference.
 */
package app.velmemex.ui

import ae.torvevik.pura.R
import androidx.compose.material.Colors
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Alignment
import androidx.datastore.preferences.protobuf.q0_2
import androidx.health.platform.client.proto.z0_2
import app.ui.theme.ExtendedColors
import id.g
import id.h1_2
import id.s3_2
import pd.n3_2
import tc.p0_2

internal object CybeVelComposables {

    /**
     * Skips its body when the incoming flags masked with 0xb equal 2 and the composer allows
     * skipping; otherwise it emits the box and its icon.
     */
    internal object BloodIconContent : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, p1: Int) {
            if ((p1 and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Clipped 56 box tinted with the theme colour at 20% alpha
                val modifier = androidx.compose.ui.Modifier
                val boxModifier = androidx.compose.foundation.c_2.c(
                    d10.l_2.h(androidx.compose.foundation.layout.g_2.q(modifier, 56), ed.f_2.a),
                    he.v_2.b((composer.consume(h1_2.a_5) as Colors).g(), 0.2f),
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
                // A node is created from nodeFactory only while inserting; on recomposition the
                // existing node is reused, and the setters that follow run on both paths.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                n3_2.a(composer, measurePolicy, we.e_2.SetMeasurePolicy)
                n3_2.a(composer, localMap, we.e_2.SetResolvedCompositionLocals)
                val setCompositeKeyHash = we.e_2.SetCompositeKeyHash
                // The key hash is written only when inserting or when the remembered value differs
                // from compoundKeyHash, so a reused node with an unchanged hash skips the write.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    unnamed.j_2.h(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                unnamed.j_2.i(0, content, SkippableUpdater<Any>(composer), composer, 2058660585)
                val iconModifier = androidx.compose.foundation.layout.g_2.q(modifier, 32)
                p0_2.a(
                    af.d_2.a(R.drawable.ic_blood_report, composer), "", iconModifier, null, null, 0.0f, null,
                    composer, 440, 120,
                )
                q0_2.g(composer)
            }
        }
    }

    /**
     * Wrapped once when the object initialises and shared by all rows; CybeVelReportItemContent
     * passes it to r.n_2.a right after its padding modifier.
     */
    val bloodIconContent = xd.a_2(44435015, BloodIconContent, false)

    object DownloadIconContent : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, p1: Int) {
            if ((p1 and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The painter resource and the description are fixed literals, so nothing here
                // depends on the report being shown.
                val painter = af.d_2.a(R.drawable.vcp_ic_download, composer)
                s3_2.a(
                    56, 4, (composer.consume(g0.d_2.a_5) as ExtendedColors).a, composer, null, painter,
                    "Download blood report",
                )
            }
        }
    }

    /**
     * ClickableReportText invokes this with currentComposer and 0 as flags, from inside its
     * content lambda.
     */
    val downloadIconContent = xd.a_2(-1040382392, DownloadIconContent, false)
}
