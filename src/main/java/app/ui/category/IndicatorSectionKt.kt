/*
 * Draws a coloured indicator bar together with a title and a description, and the bar's height
 * follows the text block. An outer layout node, spaced by 8, holds a ShapedSpacer and an inner
 * node with both Text calls. A callback built into the inner node's modifier writes its LayoutSize
 * argument into a remembered MutableState. The next recomposition reads that state, animates
 * toward its height and applies the result to the spacer. The bar therefore starts at zero height
 * until the first size arrives.
 */
package app.ui.category

import alignment.Alignments
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Modifier
import animation.DimensionAnimation
import app.flow.ViewBindingUtils
import app.ui.theme.AppTheme
import app.ui.theme.ExtendedColors
import app.util.CommonUtils
import components.ShapedSpacer
import errors.ApplierErrors as AddressParser
import foundation.AlignmentLayout
import foundation.boxMeasurePolicy
import foundation.columnMeasurePolicy
import helpers.ResponseErrorFormatter
import layout.LayoutSize
import layout.materializerOf
import material.AppContentColorsHolder
import material.AppContentColorsLocal
import material.AppThemeHolder
import material.AppTypographyLocal
import material.Text
import node.ComposeUiNode
import runtime.Updater
import state.MedicationMapper
import text.TextStyle
import unit.Dimension
import unit.IndicatorSize
import unnamed.ComposeGroups
import unnamed.ContentInvoker
import unnamed.MediaMetadataBundleHelper

/**
 * updateChanged holds three change bits per parameter, in the order title, description, color,
 * starting at bit 1. Bit 0 is set when the update block below calls this function again.
 */
fun IndicatorCard(
    title: String,
    description: String,
    color: Long,
    composer: Composer,
    updateChanged: Int
) {
    val composer: Composer = composer.startRestartGroup(-1687190550)
    var mask: Int = updateChanged
    // A zero slot means the caller gave no change information for title, so the composer is asked:
    // 4 marks it changed and 2 unchanged. The next two checks do the same for description (32/16)
    // and color (256/128).
    if (updateChanged and 14 == 0) {
        mask = updateChanged or if (composer.changed(title)) 4 else 2
    }
    if (updateChanged and 112 == 0) {
        mask = mask or if (composer.changed(description)) 32 else 16
    }
    if (updateChanged and 896 == 0) {
        mask = mask or if (composer.changedLong(color)) 256 else 128
    }
    // 731 keeps bit 0 plus the lowest and highest bit of each three-bit slot. 146 is 2 + 16 + 128,
    // with every parameter reported unchanged. So when all three arguments equal the last call,
    // the body is skipped if the composer also allows it.
    if (mask and 731 == 146 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        // The state is created only while the slot still holds Composer.Empty, so a stored size
        // survives recompositions.
        composer.startReplaceableGroup(638075925)
        var rememberedValue: Any? = composer.rememberedValue()
        val empty = Composer.Empty
        if (rememberedValue === empty) {
            rememberedValue = MedicationMapper.mutableStateOf(IndicatorSize(0L))
            composer.updateRememberedValue(rememberedValue)
        }
        // Measured size of the text column; drives the indicator height.
        val spacingSize = rememberedValue as MutableState<IndicatorSize>
        composer.endGroup(false)
        val spacing = 8f
        val verticalArrangement = AlignmentLayout.spacedBy(spacing)
        val horizontalAlignment = Alignments.Presets.rowAlignment
        composer.startReplaceableGroup(693286680)
        val modifierClick: Modifier = Modifier.Companion
        var rememberedValue2 = columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer)
        composer.startReplaceableGroup(-1323940314)
        val anim = composer.compoundKeyHash
        val animatedPositioningSupported = composer.currentLocalMap()
        val key2 = ComposeUiNode.nodeFactory
        val async = materializerOf(modifierClick)
        val applier = composer.applier
        if (applier !is Applier) {
            AddressParser.invalidApplier()
        }
        // On first composition (inserting) a new node is created from nodeFactory, and later
        // passes reuse the existing node. The setters below update the node in either case.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(key2)
        } else {
            composer.useNode()
        }
        Updater.set(composer, rememberedValue2, ComposeUiNode.setMeasurePolicy)
        Updater.set(composer, animatedPositioningSupported, ComposeUiNode.setLocalMap)
        val time = ComposeUiNode.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != anim) {
            MediaMetadataBundleHelper.setKeyAndValue(anim, composer, anim, time)
        }
        async.invoke(SkippableUpdater<Any>(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)
        // The target height comes from spacingSize's packed value through IndicatorSize.height and
        // toDimension, then through animateAsState. Because spacingSize is a state read here, each
        // new size written by the callback recomposes this scope.
        val heightModifier = androidx.compose.foundation.layout.g_2.h(
            modifierClick,
            (DimensionAnimation.animateAsState(
                ViewBindingUtils.toDimension(IndicatorSize.height(spacingSize.value.packed)),
                null,
                "indicator height",
                composer,
                384,
                10
            ).value as Dimension).value
        )
        val shape = (composer.consume(AppContentColorsLocal.local) as AppContentColorsHolder).shape
        // color is the spacer's second argument, so shr 3 with mask 112 moves its change bits from
        // the third slot (bits 7-9) to the second (bits 4-6).
        ShapedSpacer(heightModifier, color, 6f, shape, composer, (mask shr 3 and 112) or 384, 0)
        composer.startReplaceableGroup(1906112464)
        // The lambda is remembered like the state, so the same instance is reused on every pass.
        // It writes each new size into spacingSize, which feeds the height computation above.
        var rememberedValue3: Any? = composer.rememberedValue()
        if (rememberedValue3 === empty) {
            val lambda3: (LayoutSize) -> Unit = {
                spacingSize.value = IndicatorSize(it.size())
            }
            rememberedValue3 = lambda3
            composer.updateRememberedValue(rememberedValue3)
        }
        val onSizeChanged = rememberedValue3 as (LayoutSize) -> Unit
        composer.endGroup(false)
        val sizeModifier = androidx.compose.ui.layout.c_2.a(modifierClick, onSizeChanged)
        composer.startReplaceableGroup(-483455358)
        // rememberedValue2 is reused for the inner node's policy. The node factory key2, the
        // applier and the key-hash setter time are also shared with the outer node.
        rememberedValue2 = boxMeasurePolicy(AlignmentLayout.top, Alignments.Presets.columnAlignment, composer)
        composer.startReplaceableGroup(-1323940314)
        val anim1 = composer.compoundKeyHash
        val animatedPositioningSupported1 = composer.currentLocalMap()
        val async1 = materializerOf(sizeModifier)
        if (applier !is Applier) {
            AddressParser.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(key2)
        } else {
            composer.useNode()
        }
        Updater.set(composer, rememberedValue2, ComposeUiNode.setMeasurePolicy)
        Updater.set(composer, animatedPositioningSupported1, ComposeUiNode.setLocalMap)
        if (composer.inserting || composer.rememberedValue() != anim1) {
            MediaMetadataBundleHelper.setKeyAndValue(anim1, composer, anim1, time)
        }
        ContentInvoker.invokeContent(0, async1, SkippableUpdater<Any>(composer), composer, 2058660585)
        val titleModifier: Modifier = androidx.compose.foundation.layout.f_2.j(Modifier.Companion, 0f, 10f, 0f, 0f, 13)
        val themeRef = AppTypographyLocal.local
        val labelStyle = (composer.consume(themeRef) as AppThemeHolder).labelStyle
        // The title uses labelStyle recoloured with titleColor from the extended colours. The
        // flags forward title's own bits (mask and 14) as Text's first slot.
        Text(
            title,
            titleModifier,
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
            TextStyle.copyWith(
                0,
                0,
                16777214,
                (composer.consume(AppTheme.LocalExtendedColors) as ExtendedColors).titleColor,
                0L,
                0L,
                0L,
                0L,
                null,
                labelStyle,
                null,
                null,
                null,
                null
            ),
            composer,
            (mask and 14) or 48,
            0,
            65532
        )
        // description's bits sit in the second slot of mask, and shr 3 with mask 14 moves them
        // into Text's first slot.
        Text(
            description,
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
            (ResponseErrorFormatter.spaceAndConsume(modifierClick, spacing, composer, themeRef) as AppThemeHolder).bodyStyle,
            composer,
            (mask shr 3) and 14,
            0,
            65534
        )
        // Two closeGroups calls follow, one for each of the two layout nodes opened above.
        ComposeGroups.closeGroups(composer, false, true, false, false)
        ComposeGroups.closeGroups(composer, false, true, false, false)
    }
    val endRestartGroup: ScopeUpdateScope? = composer.endRestartGroup()
    if (endRestartGroup != null) {
        // Recomposes with the same arguments when this scope is invalidated.
        endRestartGroup.updateBlock = { composer1: Composer, _: Int ->
            IndicatorCard(
                title,
                description,
                color,
                composer1,
                CommonUtils.spreadBits(updateChanged or 1)
            )
        }
    }
}
