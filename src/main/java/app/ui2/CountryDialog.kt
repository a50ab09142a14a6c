/*
 * Shows the selected country as a label row inside a vertical layout (Arrangement.Top,
 * Alignment.Start), and opens PickerComponents.SearchableSelectionDialog over a country list when
 * that layout's click handler runs. CountryPicker owns the state. It remembers the selected item,
 * an expanded flag and a State holding a CountryItem list built from CountryFlagLoader. It hands
 * these to ExpandListAction, CollapseListAction and CountrySelectHandler, which set the flag or
 * store the pick. CountryPickerRow renders one item, and after the first composition it is fed
 * from the remembered selection rather than from the selectedCountry argument.
 */
package app.ui2

import android.content.Context
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.Colors
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.x0_2
import androidx.compose.ui.text.TextStyle
import app.addressdetail.CountryLabels
import df.a
import df.c
import app.mapping.i2_2
import id.h1_2
import id.s3_2
import id.f
import id.z8_2
import pd.n3_2
import xc.k1_2

/**
 * Float handed, together with Modifier, to androidx.compose.foundation.layout.f_2.f when
 * CountryPicker builds the modifier for its CountryPickerRow.
 */
val spacing = 10f

/**
 * Lays out one CountryItem in a layout built with Arrangement.SpaceBetween and
 * Alignment.CenterVertically. changed packs three bits per parameter from bit 1: showName in mask
 * 14, showDialCode 112, item 896, textStyle 7168 and modifier 57344. Bit i of defaultBits marks
 * parameter i as defaulted, and only the modifier has a fallback, Modifier.
 */
internal fun CountryPickerRow(
    showName: Boolean,
    showDialCode: Boolean,
    item: CountryItem,
    textStyle: TextStyle,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
    defaultBits: Int
) {
    var changedBits = changed
    val composerImpl = composer.startRestartGroup(-468758155)
    // Each parameter follows the same rule: a defaulted one sets its slot to 6, a slot the caller
    // left zero is settled by asking the composer (4 if changed, 2 if not), and a nonzero slot
    // from the caller is kept.
    if (defaultBits and 1 != 0) {
        changedBits = changed or 6
    } else if (changed and 14 == 0) {
        changedBits = (if (composerImpl.changed(showName)) 4 else 2) or changed
    }
    if (defaultBits and 2 != 0) {
        changedBits = changedBits or 48
    } else if (changed and 112 == 0) {
        changedBits = changedBits or if (composerImpl.changed(showDialCode)) 32 else 16
    }
    if (defaultBits and 4 != 0) {
        changedBits = changedBits or 384
    } else if (changed and 896 == 0) {
        changedBits = changedBits or if (composerImpl.changed(item)) 256 else 128
    }
    if (defaultBits and 8 != 0) {
        changedBits = changedBits or 3072
    } else if (changed and 7168 == 0) {
        changedBits = changedBits or if (composerImpl.changed(textStyle)) 2048 else 1024
    }
    val defaultModifier = defaultBits and 16
    var currentModifier = modifier
    if (defaultModifier != 0) {
        changedBits = changedBits or 24576
    } else if (changed and 57344 == 0) {
        changedBits = changedBits or if (composerImpl.changed(modifier)) 16384 else 8192
    }
    // The body is skipped when every slot reads unchanged, 2+16+128+1024+8192 = 9362. The mask
    // keeps each slot's lowest and highest bit, so a defaulted 6 masks to 2 and also passes, while
    // a changed 4 masks to 0 and forces the body to run.
    if (changedBits and 46811 == 9362 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val companion = androidx.compose.ui.Modifier
        // The default is substituted only in the branch that runs, so a skipped pass leaves
        // currentModifier as it was passed, and the restart lambda captures that value.
        if (defaultModifier != 0) {
            currentModifier = companion
        }
        val defaultAlignment = Arrangement.SpaceBetween
        val defaultAlignment2 = Alignment.CenterVertically
        composerImpl.startReplaceableGroup(693286680)
        val v0 = k1_2.a(defaultAlignment, defaultAlignment2, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val i4 = composerImpl.compoundKeyHash
        val local = composerImpl.currentCompositionLocalMap
        val setBlock = we.e_2.Constructor
        val layoutLambda = ue.r_2.c(currentModifier)
        val v5: Int = ((((((((changedBits shr 12) and 14) or 432) shl 3) and 112) shl 9) and 7168) or 6)
        // An applier that fails the Applier check ends the call with d10.l_2.t() and then a
        // NullPointerException, before any node is touched.
        if (composerImpl.applier !is Applier<*>) {
            d10.l_2.t()
            throw NullPointerException()
        }
        // The node is created on first insertion and reused afterwards; the setters below need it
        // to be current, so they must follow this step.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(setBlock)
        } else {
            composerImpl.useNode()
        }
        n3_2.a(composerImpl, v0, we.e_2.SetMeasurePolicy)
        n3_2.a(composerImpl, local, we.e_2.SetResolvedCompositionLocals)
        val setEmittedValueInComposition = we.e_2.SetCompositeKeyHash
        // The key hash is written only on insertion or when the remembered value no longer equals
        // compoundKeyHash.
        if (composerImpl.inserting || composerImpl.rememberedValue() != i4) {
            unnamed.b_2.f(i4, composerImpl, i4, setEmittedValueInComposition)
        }
        layoutLambda.invoke(SkippableUpdater<Any>(composerImpl), composerImpl, (v5 shr 3) and 112)
        composerImpl.startReplaceableGroup(2058660585)
        composerImpl.startReplaceableGroup(-675104543)
        // With both flags true the text is the dial code, two spaces, then item.name. With only
        // showName it is item.name, with only showDialCode it is the dial code, and with both
        // false it is an empty string.
        val txt = StringBuilder()
            .append(if (showDialCode) CountryLabels.dialCode(item) else "")
            .append(if (showName && showDialCode) "  " else "")
            .append(if (showName) item.name else "")
            .toString()
        composerImpl.endReplaceableGroup()
        // txt goes in with the bare Modifier companion, not currentModifier, which was already
        // applied to the row itself.
        z8_2.b(
            txt,
            companion,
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
                16777214,
                he.v_2.b(textStyle.c(), 1.0f), // Ensure text is opaque
                0L,
                0L,
                0L,
                0L,
                null,
                textStyle,
                null,
                null,
                null,
                null
            ),
            composerImpl,
            48,
            0,
            65532
        )
        s3_2.b(kd.a_2.a(), null, null, textStyle.c(), composerImpl, 0x30, 4)
        unnamed.d_2.e(composerImpl, false, true, false, false)
    }
    // endRestartGroup yields null when nothing can restart this scope. Otherwise the lambda
    // re-calls CountryPickerRow with the same arguments and defaultBits, so a defaulted modifier
    // is defaulted again.
    val scopeUpdateScope = composerImpl.endRestartGroup()
    if (scopeUpdateScope != null) {
        val finalModifier = currentModifier
        scopeUpdateScope.updateScope { restartComposer: Composer, _: Int ->
            CountryPickerRow(
                showName,
                showDialCode,
                item,
                textStyle,
                finalModifier,
                restartComposer,
                a4.a_2.I(changed or 1),
                defaultBits
            )
        }
    }
}

/**
 * Keeps the picker's state across recompositions and wires the row and the dialog together.
 * changed holds eight 3-bit slots from bit 1: slot 0 is selectedCountry, slot 1 is compared
 * against null, slot 2 is onCountryChange, and slots 3 to 7 are showName, showDialCode, textStyle,
 * color and shouldExpand. Bit 7 of defaultBits makes shouldExpand default to true.
 */
internal fun CountryPicker(
    selectedCountry: CountryItem,
    onCountryChange: (CountryItem) -> Unit,
    showName: Boolean,
    showDialCode: Boolean,
    textStyle: TextStyle,
    color: Long,
    shouldExpand: Boolean,
    composer: Composer,
    changed: Int,
    defaultBits: Int
) {
    val composerImpl = composer.startRestartGroup(-1359068647)

    var changedBits: Int
    if (defaultBits and 1 != 0) {
        changedBits = changed or 6
    } else if (changed and 14 == 0) {
        changedBits = (if (composerImpl.changed(selectedCountry)) 4 else 2) or changed
    } else {
        changedBits = changed
    }
    if (defaultBits and 2 != 0) {
        changedBits = changedBits or 48
    } else if (changed and 112 == 0) {
        changedBits = changedBits or if (composerImpl.changed(null)) 32 else 16
    }
    if (defaultBits and 4 != 0) {
        changedBits = changedBits or 384
    } else if (changed and 896 == 0) {
        changedBits = changedBits or if (composerImpl.changedInstance(onCountryChange)) 256 else 128
    }
    if (defaultBits and 8 != 0) {
        changedBits = changedBits or 3072
    } else if (changed and 7168 == 0) {
        changedBits = changedBits or if (composerImpl.changed(showName)) 2048 else 1024
    }
    if (defaultBits and 16 != 0) {
        changedBits = changedBits or 24576
    } else if (changed and 57344 == 0) {
        changedBits = changedBits or if (composerImpl.changed(showDialCode)) 16384 else 8192
    }
    if (defaultBits and 32 != 0) {
        changedBits = changedBits or 196608
    } else if (changed and 458752 == 0) {
        changedBits = changedBits or if (composerImpl.changed(textStyle)) 131072 else 65536
    }
    if (defaultBits and 64 != 0) {
        changedBits = changedBits or 1572864
    } else if (changed and 3670016 == 0) {
        changedBits = changedBits or if (composerImpl.changed(color)) 1048576 else 524288
    }
    val defaultExpand = defaultBits and 128
    if (defaultExpand != 0) {
        changedBits = changedBits or 12582912
    } else if (changed and 29360128 == 0) {
        changedBits = changedBits or if (composerImpl.changed(shouldExpand)) 8388608 else 4194304
    }
    var localShouldExpand = shouldExpand
    // All eight slots unchanged sum to 2+16+128+1024+8192+65536+524288+4194304 = 4793490; only
    // that value, with skipping allowed, skips the body.
    if (changedBits and 0x16db6db == 4793490 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        if (defaultExpand != 0) {
            localShouldExpand = true
        }
        val localContext = composerImpl.consume(x0_2.b_5) as Context
        composerImpl.startReplaceableGroup(-1608468031)
        val empty = Composer.Empty
        var rememberedCountry = composerImpl.rememberedValue()
        // The selection is seeded from selectedCountry on first composition only, and later calls
        // with a different selectedCountry leave it untouched.
        if (rememberedCountry == empty) {
            rememberedCountry = pe.c_2.u(selectedCountry)
            composerImpl.updateRememberedValue(rememberedCountry)
        }
        val selectedCountryState = rememberedCountry as MutableState<CountryItem>
        var rememberedExpanded = d10.f_2.h(composerImpl, false, -1608467962)
        if (rememberedExpanded == empty) {
            // The expanded flag starts false, so the dialog is not composed until ExpandListAction
            // sets it.
            rememberedExpanded = pe.c_2.u(false)
            composerImpl.updateRememberedValue(rememberedExpanded)
        }
        val expandedState = rememberedExpanded as MutableState<Boolean>
        val rememberedSource = d10.f_2.h(composerImpl, false, -1608467899)
        val interactionSource = (if (rememberedSource == empty) unnamed.a_2.d(composerImpl) else rememberedSource) as MutableInteractionSource
        composerImpl.endReplaceableGroup()
        composerImpl.startReplaceableGroup(-1608467836)
        // The list State is rebuilt when the consumed Context differs or slot 1 reads changed
        // (32); otherwise the same State is reused.
        val contextChanged = composerImpl.changed(localContext) or (changedBits and 112 == 32)
        var rememberedCountries = composerImpl.rememberedValue()
        if (contextChanged || rememberedCountries == empty) {
            rememberedCountries = pe.c_2.g(CountryFlagLoader(localContext))
            composerImpl.updateRememberedValue(rememberedCountries)
        }
        val countriesState = rememberedCountries as State<List<CountryItem>>
        composerImpl.endReplaceableGroup()
        val modifier = androidx.compose.ui.Modifier
        composerImpl.startReplaceableGroup(-1608467314)

        // Slot 7 reading 8388608 means shouldExpand changed. ExpandListAction is then rebuilt,
        // because the old instance would keep gating on the old value.
        val expandChanged = changedBits and 29360128 == 8388608
        var rememberedClick = composerImpl.rememberedValue()
        if (expandChanged || rememberedClick == empty) {
            rememberedClick = ExpandListAction(expandedState, localShouldExpand)
            composerImpl.updateRememberedValue(rememberedClick)
        }
        val onClickHandler = rememberedClick as Function0<Unit>

        composerImpl.endReplaceableGroup()
        val clickableModifier = androidx.compose.foundation.e_2.b(
            modifier,
            interactionSource,
            null,
            false,
            null,
            onClickHandler,
            28
        )
        composerImpl.startReplaceableGroup(-483455358)
        val v0 = xc.o_2.a(Arrangement.Top, Alignment.Start, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val v1_2 = composerImpl.compoundKeyHash
        val localCompositionLocal4 = composerImpl.currentCompositionLocalMap
        val setBlock = we.e_2.Constructor
        val layoutLambda = ue.r_2.c(clickableModifier)
        if (composerImpl.applier !is Applier<*>) {
            d10.l_2.t()
            throw NullPointerException()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(setBlock)
        } else {
            composerImpl.useNode()
        }
        n3_2.a(composerImpl, v0, we.e_2.SetMeasurePolicy)
        n3_2.a(composerImpl, localCompositionLocal4, we.e_2.SetResolvedCompositionLocals)
        val setEmittedValueInComposition = we.e_2.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != v1_2) {
            unnamed.b_2.f(v1_2, composerImpl, v1_2, setEmittedValueInComposition)
        }
        unnamed.c_2.d(0, layoutLambda, SkippableUpdater<Any>(composerImpl), composerImpl, 2058660585)
        val v0_2 = androidx.compose.foundation.layout.f_2.f(modifier, spacing)
        // This reads the remembered selection, so a pick stored by CountrySelectHandler shows up
        // in the row on the next recomposition.
        val currentCountry = selectedCountryState.value
        val shiftedBits = changedBits shr 9
        // Slots are repacked for the row. changedBits shr 9 moves showName (slot 3) into mask 14
        // and showDialCode (slot 4) into 112. shr 6 moves textStyle (slot 5) into 7168. 0x6000
        // (24576) marks the modifier as static, and the item slot stays 0 so the row compares
        // currentCountry itself.
        CountryPickerRow(
            showName,
            showDialCode,
            currentCountry,
            textStyle,
            v0_2,
            composerImpl,
            (shiftedBits and 112) or ((shiftedBits and 14) or 0x6000) or ((changedBits shr 6) and 7168),
            0
        )
        composerImpl.startReplaceableGroup(-1608466975)
        // The dialog subtree exists only while expandedState is true. CollapseListAction and
        // CountrySelectHandler both reset it to false, which drops the dialog on the next
        // recomposition.
        if (expandedState.value) {
            val fillMaxSize = d10.l_2.h(
                androidx.compose.foundation.layout.g_2.g(modifier),
                ed.f_2.a(PickerComponents.SmallSpacing)
            )
            // countriesState.value is read only inside this branch, so the list is consulted only
            // while the dialog is open.
            val soruceCountriesState = i2_2.A(countriesState.value)
            composerImpl.startReplaceableGroup(1908477971)
            // An unspecified text color falls back to the theme's color
            val localTextStyle = if (!he.v_2.c(textStyle.c(), he.v_2.h)) {
                textStyle
            } else {
                TextStyle.a(
                    0,
                    0,
                    16777214,
                    (composerImpl.consume(h1_2.a_5) as Colors).f(),
                    0L,
                    0L,
                    0L,
                    0L,
                    null,
                    textStyle,
                    null,
                    null,
                    null,
                    null
                )
            }
            // Built once and never rebuilt: it captures only expandedState, which stays remembered
            // for the picker's lifetime.
            var rememberedDismiss = d10.f_2.h(composerImpl, false, 1908477661)
            if (rememberedDismiss == empty) {
                rememberedDismiss = CollapseListAction(expandedState)
                composerImpl.updateRememberedValue(rememberedDismiss)
            }
            val onDismiss = rememberedDismiss as Function0<Unit>
            composerImpl.endReplaceableGroup()
            composerImpl.startReplaceableGroup(1908477714)
            // Slot 2 reading 256 means onCountryChange changed, so the handler is rebuilt and
            // selections reach the current callback.
            val flag = changedBits and 896 == 256
            var rememberedSelect = composerImpl.rememberedValue()
            if (flag || rememberedSelect == empty) {
                rememberedSelect = CountrySelectHandler(
                    onCountryChange,
                    selectedCountryState,
                    expandedState
                )
                composerImpl.updateRememberedValue(rememberedSelect)
            }
            val onSelect = rememberedSelect as Function1<CountryItem, Unit>
            composerImpl.endReplaceableGroup()
            // changedBits and 3670016 forwards the color slot at its own position, and 6 marks
            // onDismiss as static. 160 sets bits 5 and 7, matching the positions of the 0.0f and
            // 0L arguments.
            PickerComponents.SearchableSelectionDialog(
                onDismiss,
                onSelect,
                localTextStyle,
                fillMaxSize,
                soruceCountriesState,
                0.0f,
                color,
                0L,
                composerImpl,
                (changedBits and 3670016) or 6,
                160
            )
        }
        unnamed.d_2.e(composerImpl, false, false, true, false)
        composerImpl.endReplaceableGroup()
    }
    val scopeUpdateScope = composerImpl.endRestartGroup()
    if (scopeUpdateScope != null) {
        // finalShouldExpand is true when it was defaulted, and defaultBits is passed again, so the
        // restart applies the same default.
        val finalShouldExpand = localShouldExpand
        scopeUpdateScope.updateScope { restartComposer: Composer, _: Int ->
            CountryPicker(
                selectedCountry,
                onCountryChange,
                showName,
                showDialCode,
                textStyle,
                color,
                finalShouldExpand,
                restartComposer,
                a4.a_2.I(changed or 1),
                defaultBits
            )
        }
    }
}
