/*
 * Lays out the mood picker screen as a padded, bordered outer column holding a title, a
 * description, a three-part row and a submit button. The row holds a fixed-width column of option
 * names, a weighted box with a slider and a fixed-width column of avatars, and both side columns
 * iterate options in the same order. Slider changes go to a SliderStepHandler built around the
 * shared intensity state, and the button gets a MoodSelectionAction built from onSelected, options
 * and selectedIndex. Every layout node is opened with its groups and startReusableNode and must be
 * closed with endNode and matching group ends in reverse order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package mood

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.TextStyle
import androidx.datastore.preferences.protobuf.q0_2
import androidx.fragment.app.y0_2
import androidx.health.platform.client.proto.z0_2

import com.belrozo.videobox.m_2

import components.SubmitButton

import df.a

import id.c9_2
import id.f
import id.g
import id.h1_2
import id.l6_2

import app.mood.model.Mood as MoodOption

import kotlinx.collections.immutable.ImmutableList
import nd.a7_2
import nd.b7_2
import nd.u8

import pd.n3_2

import theme.LocalPuraColors

import ue.r_2

import xc.k1_2
import xc.o_2

/**
 * Holds the inputs for one composition of the screen; intensity is a state object read through
 * intValue on each run and also handed to SliderStepHandler.
 */
class MoodScreenContent(
    @JvmField val onSelected: (String) -> Unit,
    @JvmField val options: ImmutableList<MoodOption>,
    @JvmField val selectedIndex: Int,
    @JvmField val highlighted: Boolean,
    @JvmField val intensity: MutableIntState
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless changed masked by 0xb equals 2 and the composer is skipping:
        // changed = 2 can skip, while changed = 0 or any value with bit 0 or 3 set forces
        // composition.
        if ((changed and 0xb) != 2 || !composer.skipping) {
            val base = androidx.compose.ui.Modifier
            val filled = androidx.compose.foundation.layout.g_2.w(base, null, 3)
            val shape = composer.consume(l6_2.a_5).large
            val colorsLocal = h1_2.a_5
            val bordered = y0_2.b(filled, 1, composer.consume(colorsLocal).g(), shape)
            // Also passed into the description step below, so one edit changes both places.
            val horizontalPadding = 15f
            val padded = androidx.compose.foundation.layout.f_2.g(bordered, horizontalPadding, 20f)

            // Outer column
            composer.startReplaceableGroup(-483455358)
            val columnArrangement = Arrangement.Top
            // columnAlignment is reused for the names and avatars columns as well.
            val columnAlignment = Alignment.Start
            val columnPolicy = o_2.a(columnArrangement, columnAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            // This one constructor is used for every layout node created in this method.
            val constructor = we.e_2.Constructor
            val columnContent = r_2.c(padded)
            if (composer.applier !is Applier) {
                d10.l_2.t()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = we.e_2.SetMeasurePolicy
            n3_2.a(composer, columnPolicy, setMeasurePolicy)
            val setLocals = we.e_2.SetResolvedCompositionLocals
            n3_2.a(composer, columnLocals, setLocals)
            val setKeyHash = we.e_2.SetCompositeKeyHash
            // The key hash is written on first insertion or when the stored value no longer equals
            // compoundKeyHash.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                unnamed.j_2.h(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            unnamed.j_2.i(0, columnContent, SkippableUpdater<Any>(composer), composer, 2058660585)

            val title = hs.e_2.B(ae.torvevik.pura.R.string.pura_mood_title, composer)
            val typographyLocal = c9_2.b
            val titleFont = composer.consume(typographyLocal).body1
            // The title style starts from body1 and sets the accent colour and the value from
            // gg.a_2.r(18).
            val titleStyle = TextStyle.a(0, 0, 16777212, composer.consume(LocalPuraColors).accent, gg.a_2.r(18), 0L, 0L, 0L, null,
                titleFont, null, null, null, null)
            u8.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0,
                65534)

            val description = a1.a_2.d(base, horizontalPadding, composer, ae.torvevik.pura.R.string.pura_mood_description, composer)
            val descriptionFont = composer.consume(typographyLocal).body1
            // The description uses the same colour from h1_2.a_5 that MoodOptionItem gives
            // unhighlighted options.
            val descriptionStyle = TextStyle.a(0, 0, 16777214, composer.consume(colorsLocal).f(), 0L, 0L, 0L, 0L, null, descriptionFont,
                null, null, null, null)
            u8.b(description, androidx.compose.foundation.layout.g_2.j(androidx.compose.foundation.layout.g_2.y(), 40f, 0.0f, 2),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 48, 0, 65532)

            // Row with option names, slider and avatars
            val rowModifier = d10.f_2.e(base, 9f, composer, base)
            val rowArrangement = Arrangement.SpaceAround
            val rowAlignment = Alignment.CenterVertically
            composer.startReplaceableGroup(693286680)
            // Children are centred vertically and spaced around; the names column, the weighted
            // box and the avatars column are its three children.
            val rowPolicy = k1_2.a(rowArrangement, rowAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowContent = r_2.c(rowModifier)
            if (composer.applier !is Applier) {
                d10.l_2.t()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // m_2.f is evaluated first on every pass; the key hash comparison runs only when it
            // returns false.
            if (m_2.f(composer, rowPolicy, setMeasurePolicy, composer, rowLocals, setLocals) || composer.rememberedValue() != rowKeyHash) {
                unnamed.j_2.h(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            unnamed.j_2.i(0, rowContent, SkippableUpdater<Any>(composer), composer, 2058660585)

            // Column of option names
            val sideWidth = 100f
            val namesModifier = androidx.compose.foundation.layout.g_2.u(base, sideWidth)
            val namesArrangement = Arrangement.SpaceBetween
            composer.startReplaceableGroup(-483455358)
            val namesPolicy = o_2.a(namesArrangement, columnAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            val namesKeyHash = composer.compoundKeyHash
            val namesLocals = composer.currentCompositionLocalMap
            val namesContent = r_2.c(namesModifier)
            if (composer.applier !is Applier) {
                d10.l_2.t()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            if (m_2.f(composer, namesPolicy, setMeasurePolicy, composer, namesLocals, setLocals) || composer.rememberedValue() != namesKeyHash) {
                unnamed.j_2.h(namesKeyHash, composer, namesKeyHash, setKeyHash)
            }
            unnamed.j_2.j(0, namesContent, SkippableUpdater<Any>(composer), composer, 2058660585, -1563535903)
            // Only the option whose index equals selectedIndex is highlighted, so an out-of-range
            // value such as -1 highlights none. Passing 0 as changed makes renderOption ask the
            // composer itself whether name and highlighted changed.
            options.forEachIndexed { index, option ->
                MoodOptionItem.renderOption(option.name, index == selectedIndex, composer, 0)
            }
            // The two group ends before endNode and the two after it must pair with what was
            // opened for the names column; a missing or extra end shifts every later group.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            val primaryColor = composer.consume(colorsLocal).g()
            val fixedColor = he.v_2.h
            val sliderColors = a7_2.c(primaryColor, fixedColor, he.v_2.b(composer.consume(colorsLocal).g(), 0.2f), fixedColor, composer, 993)

            // Weight must be positive
            val weight = 1.0f
            if (!(1.0f > 0.0)) {
                val message = androidx.fragment.app.e1_2.g("invalid weight ", 1.0f, "; must be greater than zero")
                throw IllegalArgumentException(message.toString())
            }
            // The weight is clamped to Float.MAX_VALUE, and with fill set to true the box takes
            // the full share of row space it is given.
            val weightElement = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)

            // Box holding the slider
            val boxPolicy = z0_2.f(composer, 733328855, Alignment.BottomCenter, false, composer, -1323940314)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxContent = r_2.c(weightElement)
            if (composer.applier !is Applier) {
                d10.l_2.t()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            n3_2.a(composer, boxPolicy, setMeasurePolicy)
            n3_2.a(composer, boxLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                unnamed.j_2.h(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            unnamed.j_2.i(0, boxContent, SkippableUpdater<Any>(composer), composer, 2058660585)
            val sliderSize = androidx.compose.foundation.layout.g_2.h(androidx.compose.foundation.layout.g_2.p(base, 328f), 30f)

            // GraphicsRotation is remembered and rebuilt only when highlighted changes, so the
            // layer block applied to the slider modifier keeps its identity across recompositions
            // with the same flag.
            composer.startReplaceableGroup(1279831449)
            val highlighted = this.highlighted
            val highlightChanged = composer.changed(highlighted)
            var layerBlock = composer.rememberedValue()
            val empty = Composer.Empty
            if (highlightChanged || layerBlock === empty) {
                layerBlock = GraphicsRotation(highlighted)
                composer.updateRememberedValue(layerBlock)
            }
            val onLayer = layerBlock as GraphicsRotation
            composer.endReplaceableGroup()
            val layeredModifier = androidx.compose.ui.graphics.a_2.a(sliderSize, onLayer)

            val intensity = this.intensity
            val sliderValue = intensity.intValue.toFloat()
            val lastIndex = av.d_2.m(options).toFloat()
            // The range starts at 0f and ends at the float that av.d_2.m returns for options.
            val range = p00.d_2(0.0f, lastIndex)
            composer.startReplaceableGroup(1279831752)
            val intensityChanged = composer.changed(intensity)
            var valueHandler = composer.rememberedValue()
            // The handler is rebuilt only when a different intensity object is passed, because
            // composer.changed compares the state object itself rather than its current value.
            if (intensityChanged || valueHandler === empty) {
                valueHandler = SliderStepHandler(intensity)
                composer.updateRememberedValue(valueHandler)
            }
            val onValueChange = valueHandler as SliderStepHandler
            composer.endReplaceableGroup()
            // sliderColors goes both to the slider and into SliderTrackContent, so the thumb area
            // and the custom track share one colour set; sliderThumb supplies the thumb content.
            b7_2.a(sliderValue, onValueChange, layeredModifier, false, null, sliderColors, null, 0,
                MoodComposables.sliderThumb, xd.b_2.b(composer, -1592611457, SliderTrackContent(sliderColors)), range,
                composer, 918552576, 0, 88)
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // Column of avatars
            val avatarsModifier = androidx.compose.foundation.layout.g_2.u(base, sideWidth)
            val avatarsArrangement = Arrangement.SpaceBetween
            composer.startReplaceableGroup(-483455358)
            val avatarsPolicy = o_2.a(avatarsArrangement, columnAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            val avatarsKeyHash = composer.compoundKeyHash
            val avatarsLocals = composer.currentCompositionLocalMap
            val avatarsContent = r_2.c(avatarsModifier)
            if (composer.applier !is Applier) {
                d10.l_2.t()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            if (m_2.f(composer, avatarsPolicy, setMeasurePolicy, composer, avatarsLocals, setLocals) ||
                composer.rememberedValue() != avatarsKeyHash
            ) {
                unnamed.j_2.h(avatarsKeyHash, composer, avatarsKeyHash, setKeyHash)
            }
            val avatarsUpdater = SkippableUpdater<Any>(composer)
            unnamed.j_2.j(0, avatarsContent, avatarsUpdater, composer, 2058660585, -1563533410)
            // Each option's iconUrl is passed as the text argument with changed 0, so
            // renderProfile asks the composer whether the URL changed.
            options.forEachIndexed { _, option ->
                ProfileAvatar.renderProfile(0, composer, option.iconUrl)
            }
            // These ends close the avatars column and then the row; the outer column stays open,
            // so the submit button below lands inside it beneath the row.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            val submitLabel = hs.e_2.B(ae.torvevik.pura.R.string.pura_submit, composer)
            composer.startReplaceableGroup(-2145098784)
            val onSelected = this.onSelected
            // Non-short-circuit or makes all three change checks run on every pass; with || an
            // early true would skip later checks and shift the remembered slots they read.
            val submitChanged = composer.changedInstance(onSelected) or composer.changed(options) or composer.changed(selectedIndex)
            var submitHandler = composer.rememberedValue()
            if (submitChanged || submitHandler === empty) {
                submitHandler = MoodSelectionAction(onSelected, options, selectedIndex)
                composer.updateRememberedValue(submitHandler)
            }
            val onClick = submitHandler as MoodSelectionAction
            composer.endReplaceableGroup()
            // The button receives the remembered handler, so a recomposition with equal
            // onSelected, options and selectedIndex keeps the same click object.
            SubmitButton(submitLabel, onClick, androidx.compose.foundation.layout.g_2.g(base), null, false, composer, 384, 24)
            q0_2.g(composer)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
