/*
 * Composes the screen that shows one FAQ answer. renderFaqScreen builds a content lambda and hands
 * it to t_2.a. That lambda lays out a column with a top bar, titled from R.string.pura_faqs and
 * given onNavBackClick, above renderQuestionAnswer. renderQuestionAnswer stacks the question over
 * its answer, each with its own text style. Both functions compare their arguments with the
 * previous pass and skip their body when nothing changed and skipping is allowed. Both register a
 * restart lambda that calls them again with the same arguments.
 */
package app.faq2

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.Colors
import androidx.compose.material.Typography
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.TextStyle
import id.c9_2
import id.h1_2
import id.z8_2
import pd.n3_2
import app.common.t_2
import ue.r_2
import xc.o_2

fun renderFaqScreen(
    faqQuestion: String,
    faqAnswer: String,
    onNavBackClick: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    val impl = composer.startRestartGroup(66912354)
    // Each parameter owns three bits: faqQuestion bits 1 to 3, faqAnswer bits 4 to 6, and
    // onNavBackClick bits 7 to 9. A slot the caller left at 0 is filled by comparing with the last
    // pass: 4 or 2 for the question, 32 or 16 for the answer, and 256 or 128 for the callback.
    var dirty = if ((changed and 0xe) == 0) {
        (if (impl.changed(faqQuestion)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (impl.changed(faqAnswer)) 32 else 16)
    }
    val fullDirty = if ((changed and 0x380) == 0) dirty or (if (impl.changedInstance(onNavBackClick)) 256 else 128) else dirty
    // If all three are unchanged, dirty is 2 or 16 or 128 = 146, which survives the 0x2db mask, so
    // the body is skipped while skipping is true. A new question gives 148, which masks to 144 and
    // runs the body. Any set bit 0 makes the value odd and rules out a skip.
    if ((fullDirty and 0x2db) == 146 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        val content = xd.b_2.b(impl, 709371790) { screenComposer: Composer, screenChanged: Int ->
            if ((screenChanged and 0xb) == 2 && screenComposer.skipping) {
                screenComposer.skipToGroupEnd()
            } else {
                val fillMaxSize = androidx.compose.foundation.layout.g_2.c
                val onBack = onNavBackClick
                // Column holding the top bar and the question with its answer
                screenComposer.startReplaceableGroup(-483455358)
                val columnPolicy = o_2.a(Arrangement.Top, Alignment.Start, screenComposer)
                screenComposer.startReplaceableGroup(-1323940314)
                val columnHash = screenComposer.compoundKeyHash
                val columnLocals = screenComposer.currentCompositionLocalMap
                val nodeFactory = we.e_2.Constructor
                // columnContent is made by r_2.c from fillMaxSize and later run through
                // unnamed.j_2.i together with group key 2058660585.
                val columnContent = r_2.c(fillMaxSize)
                // This uses the same applier requirement as the other columns. A non-Applier
                // applier ends in a NullPointerException.
                if (screenComposer.applier !is Applier) {
                    d10.l_2.t()
                    throw NullPointerException()
                }
                screenComposer.startReusableNode()
                // The first composition creates the column node; later passes reuse the node
                // already in place.
                if (screenComposer.inserting) {
                    screenComposer.createNode(nodeFactory)
                } else {
                    screenComposer.useNode()
                }
                n3_2.a(screenComposer, columnPolicy, we.e_2.SetMeasurePolicy)
                n3_2.a(screenComposer, columnLocals, we.e_2.SetResolvedCompositionLocals)
                val setKeyHash = we.e_2.SetCompositeKeyHash
                // unnamed.j_2.h runs only while inserting or when the remembered value no longer
                // equals compoundKeyHash.
                if (screenComposer.inserting || screenComposer.rememberedValue() != columnHash) {
                    unnamed.j_2.h(columnHash, screenComposer, columnHash, setKeyHash)
                }
                unnamed.j_2.i(0, columnContent, SkippableUpdater<Any>(screenComposer), screenComposer, 2058660585)
                r.g_2.a(
                    null,
                    hs.e_2.B(R.string.pura_faqs, screenComposer),
                    0.0f,
                    0.0f,
                    false,
                    null,
                    onBack,
                    screenComposer,
                    0,
                    61,
                )
                // Passing 0 as changed leaves both slots unknown, so renderQuestionAnswer compares
                // each string itself on every pass.
                renderQuestionAnswer(
                    faqQuestion,
                    faqAnswer,
                    screenComposer,
                    0,
                )
                // These four calls close, innermost first, what was opened above. endNode matches
                // startReusableNode, and the last two close groups -1323940314 and -483455358.
                // Reordering them would leave the groups unbalanced.
                screenComposer.endReplaceableGroup()
                screenComposer.endNode()
                screenComposer.endReplaceableGroup()
                screenComposer.endReplaceableGroup()
            }
        }
        // In the non-skipped branch, the column lambda handed to t_2.a with 384 and 3 is the only
        // thing composed at this level.
        t_2.a(
            null,
            0.0f,
            content,
            impl,
            384,
            3,
        )
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { restartComposer: Composer, _: Int ->
            renderFaqScreen(faqQuestion, faqAnswer, onNavBackClick, restartComposer, a4.a_2.I(changed or 1))
        }
    }
}

fun renderQuestionAnswer(
    faqQuestion: String,
    faqAnswer: String,
    composer: Composer,
    changed: Int,
) {
    val impl = composer.startRestartGroup(-1695432431)
    // This uses the same three-bit slots as renderFaqScreen, for two parameters: 4 or 2 for the
    // question and 32 or 16 for the answer.
    var dirty = if ((changed and 0xe) == 0) {
        (if (impl.changed(faqQuestion)) 4 else 2) or changed
    } else {
        changed
    }
    dirty = if ((changed and 0x70) == 0) dirty or (if (impl.changed(faqAnswer)) 32 else 16) else dirty
    // If both strings are unchanged, dirty is 2 or 16 = 18, which survives the 0x5b mask and
    // allows a skip. A new answer gives 2 or 32 = 34, which masks to 2, so the column is composed
    // again.
    if ((dirty and 0x5b) == 18 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        // Column holding the question and the answer
        impl.startReplaceableGroup(-483455358)
        val modifier = androidx.compose.ui.Modifier
        val columnPolicy = o_2.a(Arrangement.Top, Alignment.Start, impl)
        impl.startReplaceableGroup(-1323940314)
        val columnHash = impl.compoundKeyHash
        val columnLocals = impl.currentCompositionLocalMap
        val nodeFactory = we.e_2.Constructor
        val columnContent = r_2.c(modifier)
        if (impl.applier !is Applier) {
            d10.l_2.t()
            throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        n3_2.a(impl, columnPolicy, we.e_2.SetMeasurePolicy)
        n3_2.a(impl, columnLocals, we.e_2.SetResolvedCompositionLocals)
        val setKeyHash = we.e_2.SetCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != columnHash) {
            unnamed.b_2.f(columnHash, impl, columnHash, setKeyHash)
        }
        unnamed.c_2.d(0, columnContent, SkippableUpdater<Any>(impl), impl, 2058660585)
        val typographyLocal = c9_2.b
        val questionStyle = (impl.consume(typographyLocal) as Typography).c
        // The question's own slot is forwarded as (dirty and 0xe) together with 0xc00, so z8_2.b
        // receives what this function learned about faqQuestion.
        z8_2.b(
            faqQuestion,
            null,
            0L,
            gg.a_2.r(18),
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            questionStyle,
            impl,
            (dirty and 0xe) or 0xc00,
            0,
            0x0000FFF6,
        )
        // The base for the answer is field c of the Typography that bo.d_2.b returns from the
        // modifier, 10, the composer and the typography local.
        val answerBaseStyle = (bo.d_2.b(modifier, 10, impl, typographyLocal) as Typography).c
        // The answer style is made by TextStyle.a from that base, Colors.f() and gg.a_2.r(16).
        // (dirty shr 3) and 0xe moves faqAnswer's bits 4 to 6 down to bits 1 to 3, so a changed
        // answer (32) arrives as 4.
        z8_2.b(
            faqAnswer,
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            TextStyle.a(
                0,
                0,
                16777212,
                (impl.consume(h1_2.a_5) as Colors).f(),
                gg.a_2.r(16),
                0L,
                0L,
                0L,
                null,
                answerBaseStyle,
                null,
                null,
                null,
                null,
            ),
            impl,
            (dirty shr 3) and 0xe,
            0,
            0x0000FFFE,
        )
        unnamed.d_2.e(impl, false, true, false, false)
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { restartComposer: Composer, _: Int ->
            renderQuestionAnswer(faqQuestion, faqAnswer, restartComposer, a4.a_2.I(changed or 1))
        }
    }
}
