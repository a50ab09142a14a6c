/*
 * Draws a header row with a colored spacer whose height follows the measured height of a column
 * holding the title and subtitle texts. SectionHeader works out per-argument change bits from
 * changedBits and defaultBits, fills in defaults for a missing modifier or subtitle style, and
 * skips its body when nothing changed and the composer allows it. A remembered state holds the
 * column's size, and a remembered callback writes to it when the column is measured, which the
 * spacer then reads. After the group ends, a restart lambda re-invokes SectionHeader with the
 * resolved modifier and style.
 */
package app.snapshot

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.Typography
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.IntSize
import df.a
import id.c9_2
import id.z8_2
import pd.n3_2
import components.ShapedSpacer
import unnamed.CompositeKeyHashUpdater
import unnamed.ContentMaterializer
import unnamed.d_2
import xc.k1_2

/**
 * changedBits holds a three-bit slot per parameter starting at bit 1 (modifier 14, title 112,
 * subtitle 896, color 7168, subtitleStyle 57344), and defaultBits flags with the values 1, 2, 4, 8
 * and 16 which of those five parameters take their default.
 */
fun SectionHeader(modifier: Modifier?, title: String, subtitle: String, color: Long,
    subtitleStyle: TextStyle?, composer: Composer, changedBits: Int, defaultBits: Int) {
    var modifBits = changedBits
    val composerObj = composer.startRestartGroup(-460669161)
    val defaultModifier = defaultBits and 1
    var currModifier = modifier
    // A defaulted parameter gets the full slot value, here 6; since 6 and 46811 is 2, it passes
    // the skip test below exactly like an unchanged modifier.
    if (defaultModifier != 0) {
        modifBits = changedBits or 6
    } else if ((changedBits and 14) == 0) {
        modifBits = (if (composerObj.changed(modifier)) 4 else 2) or changedBits
    }
    if ((defaultBits and 2) != 0) {
        modifBits = modifBits or 48
    } else if ((changedBits and 112) == 0) {
        modifBits = modifBits or (if (composerObj.changed(title)) 32 else 16)
    }
    if ((defaultBits and 4) != 0) {
        modifBits = modifBits or 384
    } else if ((changedBits and 896) == 0) {
        modifBits = modifBits or (if (composerObj.changed(subtitle)) 256 else 128)
    }
    if ((defaultBits and 8) != 0) {
        modifBits = modifBits or 3072
    } else if ((changedBits and 7168) == 0) {
        modifBits = modifBits or (if (composerObj.changed(color)) 2048 else 1024)
    }
    val hasMaxSubtitle = (defaultBits and 16) != 0
    var currStyle = subtitleStyle
    if ((changedBits and 57344) == 0) {
        // A defaulted style is never compared: whenever flag 16 is set the slot becomes 8192, the
        // unchanged value.
        modifBits = modifBits or (if (!hasMaxSubtitle && composerObj.changed(subtitleStyle)) 16384 else 8192)
    }
    // 9362 is the sum of the unchanged values 2, 16, 128, 1024 and 8192 set above, so the body is
    // skipped only when every slot reads unchanged, bit 0 is clear (it is in the mask but not in
    // 9362) and the composer is skipping.
    if ((modifBits and 46811) != 9362 || !composerObj.skipping) {
        composerObj.startDefaults()
        val emptyModif = Modifier
        // With bit 0 set and defaults still valid, the defaults stored earlier are kept, so only
        // the style slot is cleared here.
        if ((changedBits and 1) != 0 && !composerObj.defaultsInvalid) {
            composerObj.skipToGroupEnd()
            if (hasMaxSubtitle) {
                modifBits = modifBits and 57344.inv()
            }
        } else {
            if (defaultModifier != 0) {
                currModifier = emptyModif
            }
            // A default subtitleStyle is built from the c field of the Typography read here. Its slot is
            // then cleared because the value no longer comes from the caller.
            if (hasMaxSubtitle) {
                val bodyStyle = (composerObj.consume(c9_2.b) as Typography).h3
                currStyle = TextStyle.a(0, 0, 16777213, 0L, gg.a_2.r(16), 0L, 0L, 0L, null, bodyStyle,
                    null, null, null, null)
                modifBits = modifBits and 57344.inv()
            }
        }
        // Holds the measured size of the text column so the spacer can match its height
        composerObj.endDefaults()
        composerObj.startReplaceableGroup(1136436737)
        var rememberedWidth = composerObj.rememberedValue()
        val emptyMarker = Composer.Empty
        // The state is created once, starting from IntSize(0L). Later compositions reuse the same
        // state object.
        if (rememberedWidth == emptyMarker) {
            rememberedWidth = pe.c_2.u(IntSize.Zero)
            composerObj.updateRememberedValue(rememberedWidth)
        }
        val widthState = rememberedWidth as MutableState<IntSize>
        composerObj.endReplaceableGroup()
        composerObj.startReplaceableGroup(693286680)
        val rowAlignProvider = k1_2.a(Arrangement.Start, Alignment.Top, composerObj)
        composerObj.startReplaceableGroup(-1323940314)
        val rowDensity = composerObj.compoundKeyHash
        val rowLayoutDir = composerObj.currentCompositionLocalMap
        val constructor = we.e_2.Constructor
        val factory = ue.r_2.c(currModifier)
        // For every possible value of modifBits and 14 the shifted bits fall outside 7168, so this
        // evaluates to 6 (for example 4 gives 32, then 16384, then 0 after the mask), and the
        // factory below receives 0.
        val rowSkippableBits = (((((modifBits and 14) shl 3) and 112) shl 9) and 7168) or 6
        val applier = composerObj.applier
        if (applier !is Applier) {
            d10.l_2.t()
        }
        composerObj.startReusableNode()
        // A node is created only while inserting; on later compositions the existing node at this
        // position is reused.
        if (composerObj.inserting) {
            composerObj.createNode(constructor)
        } else {
            composerObj.useNode()
        }
        val setMeasurePolicy = we.e_2.SetMeasurePolicy
        n3_2.a(composerObj, rowAlignProvider, setMeasurePolicy)
        val setLocalMap = we.e_2.SetResolvedCompositionLocals
        n3_2.a(composerObj, rowLayoutDir, setLocalMap)
        val block = we.e_2.SetCompositeKeyHash
        // The key hash is written on insert, or when it differs from the value remembered at this
        // slot.
        if (composerObj.inserting || composerObj.rememberedValue() != rowDensity) {
            CompositeKeyHashUpdater.update(rowDensity, composerObj, rowDensity, block)
        }
        factory.invoke(SkippableUpdater<Any>(composerObj), composerObj, (rowSkippableBits shr 3) and 112)
        composerObj.startReplaceableGroup(2058660585)
        // The spacer's height follows the column's last reported height; on the first pass the
        // state still holds IntSize.Zero, so the spacer starts with zero height.
        val spacerModif = androidx.compose.foundation.layout.g_2.h(emptyModif,
            a10.n_2.q(widthState.value.height))
        val orientationBits = modifBits shr 6
        // Shifting by 6 moves the color slot from bits 10-12 down to bits 4-6, the slot of
        // ShapedSpacer's second argument, which is the color.
        ShapedSpacer(spacerModif, color, 0.0f, null, composerObj, orientationBits and 112, 12)
        val colHorizPadding = androidx.compose.foundation.layout.f_2.j(emptyModif, 3f, 0.0f, 0.0f, 0.0f, 14)
        composerObj.startReplaceableGroup(1144597248)
        var rememberedOnSize = composerObj.rememberedValue()
        if (rememberedOnSize == emptyMarker) {
            // The callback is remembered once and captures widthState; both are created in the
            // same first composition, so the column always writes into the state the spacer reads.
            rememberedOnSize = { coordinates: LayoutCoordinates ->
                widthState.value = coordinates.size
            }
            composerObj.updateRememberedValue(rememberedOnSize)
        }
        val onSizeChanged = rememberedOnSize as (LayoutCoordinates) -> Unit
        composerObj.endReplaceableGroup()
        val heightModif = androidx.compose.ui.layout.c_2.a(colHorizPadding, onSizeChanged)
        composerObj.startReplaceableGroup(-483455358)
        val vertAlignProvider = xc.o_2.a(Arrangement.Top, Alignment.Start, composerObj)
        composerObj.startReplaceableGroup(-1323940314)
        val keyDensity = composerObj.compoundKeyHash
        val keyLayoutDir = composerObj.currentCompositionLocalMap
        val keyColFactory = ue.r_2.c(heightModif)
        if (applier !is Applier) {
            d10.l_2.t()
        }
        composerObj.startReusableNode()
        if (composerObj.inserting) {
            composerObj.createNode(constructor)
        } else {
            composerObj.useNode()
        }
        n3_2.a(composerObj, vertAlignProvider, setMeasurePolicy)
        n3_2.a(composerObj, keyLayoutDir, setLocalMap)
        if (composerObj.inserting || composerObj.rememberedValue() != keyDensity) {
            CompositeKeyHashUpdater.update(keyDensity, composerObj, keyDensity, block)
        }
        ContentMaterializer.materialize(0, keyColFactory, SkippableUpdater<Any>(composerObj), composerObj, 2058660585)
        val titleModif = androidx.compose.foundation.layout.f_2.j(emptyModif, 0.0f, 2f, 0.0f, 0.0f, 13)
        val titleStyle = (composerObj.consume(c9_2.b) as Typography).body1
        // (modifBits shr 3) and 14 moves the title slot from bits 4-6 down to bits 1-3, matching
        // title as the first argument.
        z8_2.b(title, titleModif, 0L, gg.a_2.r(13), null, null,
            null, 0L, null, null, 0L, 0, false,
            0, 0, null, titleStyle,
            composerObj, ((modifBits shr 3) and 14) or 3120,
            0, 65524)
        // orientationBits and 14 brings the subtitle slot (bits 7-9) down to bits 1-3, while
        // (modifBits shl 6) and 3670016 moves the style slot from bits 13-15 up to bits 19-21 of
        // the second flags word.
        z8_2.b(subtitle, null, 0L, 0L, null,
            null, null, 0L, null, null, 0L,
            0, false, 0, 0, null, currStyle,
            composerObj, orientationBits and 14, (modifBits shl 6) and 3670016,
            65534)
        d_2.e(composerObj, false, true, false, false)
        d_2.e(composerObj, false, true, false, false)
    } else {
        // Nothing is emitted again, so the nodes from the previous composition stay as they were.
        composerObj.skipToGroupEnd()
    }
    // A restart lambda is registered only when endRestartGroup returns a scope; it captures the
    // resolved modifier and style, so a restart reuses the defaults chosen in this pass and sets
    // bit 0 of changedBits.
    val scope = composerObj.endRestartGroup()
    if (scope != null) {
        val scopeModifier = currModifier
        val scopeStyle = currStyle
        scope.updateScope { nextComposer: Composer, _: Int ->
            SectionHeader(scopeModifier, title, subtitle, color, scopeStyle, nextComposer,
                a4.a_2.I(changedBits or 1), defaultBits)
        }
    }
}
