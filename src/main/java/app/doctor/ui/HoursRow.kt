/*
 * Renders a selectable card that shows two short texts stacked in a padded, centered column, and
 * handles defaults and recomposition skipping by hand. DayHoursRow first folds each parameter's
 * default bit and change state into a dirty mask. It then either skips the group, or fills in
 * defaults, remembers a click wrapper, emits the column layout node and passes it to
 * SelectableCard. On exit it registers a restart scope that calls DayHoursRow again with the
 * resolved values.
 */
package app.doctor.ui

import ComposeHelpers
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Typography
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.protobuf.q0_2
import components.SelectableCard
import id.c9_2
import id.z8_2
import kotlin.jvm.internal.Lambda
import modifiers.withClickAction

object HoursRow {
    /**
     * In defaultFlag, bits 1, 2, 4 and 8 mark header, body, enabled and onClick as omitted. In
     * changed, each parameter has a 3-bit field at bits 1–3, 4–6, 7–9 and 10–12.
     */
    fun DayHoursRow(
        header: String?,
        body: String?,
        enabled: Boolean,
        onClick: Function0<Unit>?,
        composer: Composer,
        changed: Int,
        defaultFlag: Int,
    ) {
        var dirty = changed
        val restartComposer = composer.startRestartGroup(-930861400)
        val headerDefault = defaultFlag and 1
        var header2: String?
        if (headerDefault != 0) {
            // An omitted header gets 6 in its field. That masks to 2 in the skip test, so the
            // omitted header counts as unchanged.
            dirty = changed or 6
            header2 = header
        } else if ((changed and 0xe) == 0) {
            header2 = header
            // The composer compares the header only when the caller's field is all zeros, meaning
            // the state is unknown. A result of 4 means changed and 2 means unchanged.
            dirty = (if (restartComposer.changed(header)) 4 else 2) or changed
        } else {
            header2 = header
        }
        val bodyDefault = defaultFlag and 2
        var body2: String?
        if (bodyDefault != 0) {
            // Body follows the same scheme shifted three bits: 0x30 when omitted, and 32 or 16
            // after comparison.
            dirty = dirty or 0x30
            body2 = body
        } else if ((changed and 0x70) == 0) {
            body2 = body
            dirty = dirty or (if (restartComposer.changed(body)) 32 else 16)
        } else {
            body2 = body
        }
        val enabledDefault = defaultFlag and 4
        var enabled2 = enabled
        if (enabledDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or (if (restartComposer.changed(enabled)) 256 else 128)
        }
        val onClickDefault = defaultFlag and 8
        var onClick2: Function0<Unit>?
        if (onClickDefault != 0) {
            dirty = dirty or 0xc00
            onClick2 = onClick
        } else if ((changed and 0x1c00) == 0) {
            onClick2 = onClick
            // onClick is compared with changedInstance, which tests the function instance rather
            // than its contents.
            dirty = dirty or (if (restartComposer.changedInstance(onClick)) 2048 else 1024)
        } else {
            onClick2 = onClick
        }
        // Each field must read "unchanged" and bit 0 must be clear. With every parameter
        // unchanged, dirty = 2|16|128|1024 = 1170, which passes the test. A changed header gives
        // 4, which masks to 0, so the test fails and the row recomposes.
        if ((dirty and 0x16db) == 1170 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            // Defaults are applied only after the skip decision. A skipped call therefore never
            // replaces the raw arguments.
            if (headerDefault != 0) {
                header2 = "Mon"
            }
            if (bodyDefault != 0) {
                body2 = "2"
            }
            if (enabledDefault != 0) {
                enabled2 = false
            }
            if (onClickDefault != 0) {
                onClick2 = DefaultNoopAction
            }
            val modifier = Modifier
            restartComposer.startReplaceableGroup(-1287338321)
            val onClickChanged = (dirty and 0x1c00) == 2048
            var cached = restartComposer.rememberedValue()
            // The wrapper is rebuilt only when onClick tested as changed (2048) or nothing is
            // remembered yet. An omitted onClick carries 0xc00, not 2048, so after the first pass
            // the stored wrapper is reused.
            if (onClickChanged || cached === Composer.Empty) {
                val action = onClick2
                // Unless its default bit is set, onClick must be non-null. Otherwise `!!` throws
                // NullPointerException when the card is clicked.
                cached = { action!!.invoke() }
                restartComposer.updateRememberedValue(cached)
            }
            val clickAction = cached as Function0<Unit>
            restartComposer.endReplaceableGroup()
            val cardModifier = withClickAction(modifier, clickAction)
            val dayText = header2
            val dateText = body2
            // Card content: the two texts in a centered column
            val content: (Composer, Int) -> Unit = { composer1, changed1 ->
                if ((changed1 and 0xb) == 2 && composer1.skipping) {
                    composer1.skipToGroupEnd()
                } else {
                    val baseModifier = Modifier
                    val spacing = 10
                    // Pads the column by 10 dp on every side.
                    val paddedModifier = baseModifier.padding(horizontal = spacing.dp, vertical = spacing.dp)
                    val horizontalAlignment = Alignment.CenterHorizontally
                    val verticalArrangement = Arrangement.Center
                    // Emits the column's layout node by hand. A node is created while inserting
                    // and reused otherwise, and then its measure policy and composition locals are
                    // set.
                    composer1.startReplaceableGroup(-483455358)
                    val measurePolicy = columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer1)
                    composer1.startReplaceableGroup(-1323940314)
                    val compositeKeyHash = composer1.currentCompositeKeyHash
                    val localMap = composer1.currentCompositionLocalMap
                    val factory = ComposeUiNode.Constructor
                    val materializer = modifierMaterializerOf(paddedModifier)
                    if (composer1.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer1.startReusableNode()
                    if (composer1.inserting) {
                        composer1.createNode(factory)
                    } else {
                        composer1.useNode()
                    }
                    Updater.set(composer1, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set(composer1, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on insert or when the remembered value differs
                    // from the current one.
                    if (composer1.inserting || composer1.rememberedValue() != compositeKeyHash) {
                        ComposeHelpers.setCompositeKeyHash(compositeKeyHash, composer1, compositeKeyHash, setKeyHash)
                    }
                    ComposeHelpers.startMaterializedContent(0, materializer, SkippableUpdater<ComposeUiNode>(composer1), composer1, 2058660585)
                    val typographyLocal = c9_2.b
                    // Both text calls differ only in their string and read the same composition
                    // local cast to Typography, so the two lines share one style.
                    z8_2.b(dayText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composer1.consume(typographyLocal) as Typography).i, composer1, 0, 0, 65534)
                    // An 11 dp gap separates the two texts.
                    Spacer(baseModifier.height(11.dp), composer1)
                    z8_2.b(dateText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composer1.consume(typographyLocal) as Typography).i, composer1, 0, 0, 65534)
                    q0_2.g(composer1)
                }
            }
            // Shifting dirty left by 9 moves enabled's field from bits 7–9 to bits 16–18, which is
            // SelectableCard's sixth argument. Its seventh field is set to 0x180000. The value 30
            // sets default bits 1 to 4, one for each of the four placeholder arguments.
            SelectableCard(cardModifier, 0L, null, 0.0f, 0.0f, enabled2,
                composableLambda(restartComposer, -1626364198, content), restartComposer,
                ((dirty shl 9) and 0x70000) or 0x180000, 30)
        }
        // These copies are captured by the restart lambda, so the lambda replays the resolved
        // values.
        val header3 = header2
        val body3 = body2
        val enabled3 = enabled2
        val onClick3 = onClick2
        // `changed or 1` sets bit 0, which the skip test requires to be clear, so a restarted call
        // is not skipped by that test.
        restartComposer.endRestartGroup()?.updateScope { composer1, _ ->
            DayHoursRow(header3, body3, enabled3, onClick3, composer1, updateChangedFlags(changed or 1), defaultFlag)
        }
    }

    /**
     * Default click handler used when onClick is omitted. Invoking it does nothing.
     */
    object DefaultNoopAction : Lambda<Unit>(0), Function0<Unit> {
        override fun invoke() {
        }
    }
}
