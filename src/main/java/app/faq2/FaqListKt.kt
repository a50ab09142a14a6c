/*
 * Composes one expandable FAQ category as a column: a clickable header row with the category title
 * and an arrow, the category's questions while expanded, and a divider at the end. renderFaqItem
 * builds the column and row nodes step by step through the Composer. It remembers the header click
 * handler and calls renderQuestionList only when expanded. renderQuestionList turns each FaqItem
 * into a row whose click passes that item's question and answer to onQuestionClick. Each function
 * gives its restart scope a lambda that calls it again with the same arguments.
 */
package app.faq2

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material.Colors
import androidx.compose.material.Typography
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.TextStyle
import app.ui.theme.ExtendedColors
import faq2.Faq
import faq2.FaqItem
import id.c9_2
import id.d2_2
import id.h1_2
import id.s3_2
import id.z8_2
import pd.n3_2
import app.common.n_2
import ue.r_2
import xc.k1_2
import xc.o_2

fun renderFaqItem(
    faq: Faq,
    expanded: Boolean,
    onQuestionClick: (question: String, answer: String) -> Unit,
    onFaqExpandClick: () -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val impl = composer.startRestartGroup(-374271882)
    var mutableExpand = expanded
    // Bit 1 of defaults (value 2) marks expanded as not supplied, so it falls back to false.
    // QuestionItemContent passes 0 and keeps its own expand value.
    if ((defaults and 2) != 0) {
        mutableExpand = false
    }
    // Column holding the header row, the expanded questions and the divider
    impl.startReplaceableGroup(-483455358)
    val modifier = androidx.compose.ui.Modifier
    val columnPolicy = o_2.a(Arrangement.Top, Alignment.Start, impl)
    impl.startReplaceableGroup(-1323940314)
    val columnHash = impl.compoundKeyHash
    val columnLocals = impl.currentCompositionLocalMap
    val nodeFactory = we.e_2.Constructor
    val columnContent = r_2.c(modifier)
    // The applier is read once here and tested again with the same value before the header row
    // node is made.
    val applier = impl.applier
    // The column and the row both require the applier to be an Applier. Otherwise d10.l_2.t() runs
    // and a NullPointerException is thrown.
    if (applier !is Applier) {
        d10.l_2.t()
        throw NullPointerException()
    }
    impl.startReusableNode()
    // On the first composition a new node is created from nodeFactory; on later passes the node
    // already at this position is reused.
    if (impl.inserting) {
        impl.createNode(nodeFactory)
    } else {
        impl.useNode()
    }
    val setMeasurePolicy = we.e_2.SetMeasurePolicy
    n3_2.a(impl, columnPolicy, setMeasurePolicy)
    val setLocals = we.e_2.SetResolvedCompositionLocals
    n3_2.a(impl, columnLocals, setLocals)
    val setKeyHash = we.e_2.SetCompositeKeyHash
    // unnamed.b_2.f runs only while inserting or when the remembered value differs from
    // compoundKeyHash, so an unchanged hash costs nothing here.
    if (impl.inserting || impl.rememberedValue() != columnHash) {
        unnamed.b_2.f(columnHash, impl, columnHash, setKeyHash)
    }
    columnContent.invoke(SkippableUpdater<Any>(impl), impl, 0)
    impl.startReplaceableGroup(2058660585)

    // Remembered click handler of the header row
    impl.startReplaceableGroup(1057729990)
    // Bits 10 to 12 of changed (mask 0x1c00) belong to onFaqExpandClick. With changed 8, as
    // QuestionItemContent passes, 0 xor 3072 = 3072 > 2048, so changedInstance decides. With 2048
    // set, the second clause renews the handler directly. With 1024 set, 1024 xor 3072 = 2048 is
    // not greater and 1024 is not 2048, so the stored handler is kept.
    val expandClickChanged =
        ((changed and 0x1c00) xor 0xc00) > 2048 && impl.changedInstance(onFaqExpandClick) || (changed and 0xc00) == 2048
    var expandHandler = impl.rememberedValue()
    // Composer.Empty means nothing is stored yet, so the first pass always creates and stores a
    // handler.
    if (expandClickChanged || expandHandler == Composer.Empty) {
        expandHandler = { onFaqExpandClick() }
        impl.updateRememberedValue(expandHandler)
    }
    // The header row's click reaches onFaqExpandClick through this stored lambda. The lambda
    // object given to the row modifier changes only when the rule above renews it.
    val onRowClick = expandHandler as () -> Unit
    impl.endReplaceableGroup()
    val rowModifier = androidx.compose.foundation.layout.f_2.h(
        androidx.compose.foundation.layout.g_2.g(h0.b_2.a(modifier, onRowClick)),
        0.0f,
        22,
        1,
    )

    // Header row with the title and the arrow icon
    impl.startReplaceableGroup(693286680)
    val rowPolicy = k1_2.a(Arrangement.Start, Alignment.Top, impl)
    impl.startReplaceableGroup(-1323940314)
    val rowHash = impl.compoundKeyHash
    val rowLocals = impl.currentCompositionLocalMap
    val rowContent = r_2.c(rowModifier)
    if (applier !is Applier) {
        d10.l_2.t()
        throw NullPointerException()
    }
    impl.startReusableNode()
    if (impl.inserting) {
        impl.createNode(nodeFactory)
    } else {
        impl.useNode()
    }
    n3_2.a(impl, rowPolicy, setMeasurePolicy)
    n3_2.a(impl, rowLocals, setLocals)
    if (impl.inserting || impl.rememberedValue() != rowHash) {
        unnamed.b_2.f(rowHash, impl, rowHash, setKeyHash)
    }
    rowContent.invoke(SkippableUpdater<Any>(impl), impl, 0)
    impl.startReplaceableGroup(2058660585)
    // titleStyle is built by TextStyle.a from Typography.i, ExtendedColors.a and the size from
    // gg.a_2.r(18). titleFontSize is made separately from 20.
    val faqTitle = faq.category.title
    val baseStyle = (impl.consume(c9_2.b) as Typography).i
    val styleFontSize = gg.a_2.r(18)
    val colorsLocal = g0.d_2.a_5
    val titleStyle = TextStyle.a(
        0,
        0,
        16777212,
        (impl.consume(colorsLocal) as ExtendedColors).a,
        styleFontSize,
        0L,
        0L,
        0L,
        null,
        baseStyle,
        null,
        null,
        null,
        null,
    )
    val titleFontSize = gg.a_2.r(20)
    // The constant weight 1.0f passes the greater-than-zero test and is below Float.MAX_VALUE, so
    // LayoutWeightElement receives 1.0f with fill set. The title takes the row width the arrow
    // does not use.
    val weight = 1.0f
    if (!(1.0f > 0.0)) {
        val message = androidx.fragment.app.e1_2.g("invalid weight ", 1.0f, "; must be greater than zero")
        throw IllegalArgumentException(message.toString())
    }
    z8_2.b(
        faqTitle,
        LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true),
        0L,
        titleFontSize,
        null,
        null,
        null,
        0L,
        null,
        of.h_2(5),
        0L,
        0,
        false,
        0,
        0,
        null,
        titleStyle,
        impl,
        3072,
        0,
        65012,
    )
    // mutableExpand true picks vcp_drop_down_arrow and false picks ic_nav_next, the same drawable
    // that FaqIcons uses for question rows.
    val arrowIcon = af.d_2.a(
        if (mutableExpand) R.drawable.vcp_drop_down_arrow else R.drawable.ic_nav_next,
        impl,
    )
    s3_2.a(
        56,
        4,
        (impl.consume(colorsLocal) as ExtendedColors).a,
        impl,
        null,
        arrowIcon,
        "",
    )
    unnamed.d_2.e(impl, false, true, false, false)

    // The group is opened in both states so that later slots line up whether or not the list is
    // present.
    impl.startReplaceableGroup(1057730809)
    if (mutableExpand) {
        // ((changed shr 3) and 0x70) moves onQuestionClick's bits 7 to 9 into bits 4 to 6, the
        // slot of renderQuestionList's second parameter. For example, 256 shr 3 = 32, and 32 or 8
        // = 40.
        renderQuestionList(
            faq.list,
            onQuestionClick,
            impl,
            ((changed shr 3) and 0x70) or 8,
        )
    }
    impl.endReplaceableGroup()
    d2_2.a(
        0.0f,
        0.0f,
        0,
        13,
        (impl.consume(h1_2.a_5) as Colors).g(),
        impl,
        null,
    )
    val scope = androidx.health.platform.client.proto.z0_2.e(impl, false, true, false, false)
    if (scope != null) {
        // The restart lambda passes mutableExpand, the value after the default was applied,
        // together with the original defaults mask.
        scope.updateScope { restartComposer: Composer, _: Int ->
            renderFaqItem(
                faq,
                mutableExpand,
                onQuestionClick,
                onFaqExpandClick,
                restartComposer,
                a4.a_2.I(changed or 1),
                defaults,
            )
        }
    }
}

fun renderQuestionList(
    questionsList: List<FaqItem>,
    onQuestionClick: (question: String, answer: String) -> Unit,
    composer: Composer,
    changed: Int,
) {
    // No skip test follows, so every pass loops over all questions.
    val impl = composer.startRestartGroup(-919434160)
    // An empty list composes no rows. Each FaqItem yields one n_2.a row with its question text,
    // FaqIcons.navNextIcon and a click lambda.
    for (q in questionsList) {
        val itemModifier = androidx.compose.foundation.layout.f_2.h(
            androidx.compose.ui.Modifier,
            0.0f,
            20,
            1,
        )
        val centerVertically = Alignment.Top
        val questionText = xd.b_2.b(impl, 2134480045) { itemComposer: Composer, itemChanged: Int ->
            if ((itemChanged and 0xb) == 2 && itemComposer.skipping) {
                itemComposer.skipToGroupEnd()
            } else {
                val question = q.question
                val style = (itemComposer.consume(c9_2.b) as Typography).c
                z8_2.b(
                    question,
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
                    style,
                    itemComposer,
                    3072,
                    0,
                    65526,
                )
            }
        }
        n_2.a(
            itemModifier,
            null,
            questionText,
            null,
            FaqIcons.navNextIcon,
            centerVertically,
            0.0f,
            {
                // The pair is read from q when the row is clicked, so the caller gets the question
                // and answer of the tapped row.
                val question = q.question
                val answer = q.answer
                onQuestionClick(question, answer)
            },
            impl,
            0x000361C6,
            0x0000004A,
        )
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { restartComposer: Composer, _: Int ->
            renderQuestionList(questionsList, onQuestionClick, restartComposer, a4.a_2.I(changed or 1))
        }
    }
}
