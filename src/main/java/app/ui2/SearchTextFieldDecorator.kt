/*
 * Lays out a text field's decoration in a horizontal layout (Arrangement.Start,
 * Alignment.CenterVertically). The layout holds the optional decoration and then a weighted box
 * aligned CenterStart. In that box the placeholder is composed first, when label is empty, and
 * innerTextField after it. All the work happens in invoke, which opens groups and nodes for the
 * row and then for the box, and must close them in reverse order.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.TextStyle
import androidx.fragment.app.e1_2
import androidx.health.platform.client.proto.z0_2
import id.z8_2
import pd.n3_2
import xc.k1_2

internal class SearchTextFieldDecorator(
    private val decoration: Function2<Composer, Int, Unit>?,
    private val label: String,
    private val placeholder: String,
    private val textStyle: TextStyle
) : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {

    override operator fun invoke(innerTextField: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        // Only innerTextField's slot (mask 0xe) is settled here, to 4 if the instance changed or 2
        // if not. Skipping then needs the 0x5b mask to equal 18, meaning that slot reads 2 and the
        // caller's next slot reads 16.
        val changedBits = if (changed and 0xe == 0) changed or (if (composer.changedInstance(innerTextField)) 4 else 2) else changed
        if (changedBits and 0x5b == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val companion = androidx.compose.ui.Modifier
            val rowModifier = androidx.compose.foundation.layout.g_2.g(companion)
            val defaultAlignment = Alignment.CenterVertically
            composer.startReplaceableGroup(693286680)
            val measurePolicy = k1_2.a(Arrangement.Start, defaultAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val constructor = we.e_2.Constructor
            val rowContent = ue.r_2.c(rowModifier)
            // Emitting the node requires composer.u() to be an Applier; anything else ends in a
            // NullPointerException.
            if (composer.applier !is Applier<*>) {
                d10.l_2.t()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = we.e_2.SetMeasurePolicy
            n3_2.a(composer, measurePolicy, setMeasurePolicy)
            val setLocalMap = we.e_2.SetResolvedCompositionLocals
            n3_2.a(composer, localMap, setLocalMap)
            val setCompositeKeyHash = we.e_2.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                unnamed.j_2.h(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            androidx.activity.b_2.j(0, rowContent, SkippableUpdater<Any>(composer), composer, 2058660585, 371347180)
            // Optional leading content before the text area
            val leading = this.decoration
            // The decoration is invoked with 0 flags, so it settles its own parameters. When it is
            // null, the box is the row's first child.
            if (leading != null) {
                leading.invoke(composer, 0)
            }
            composer.endReplaceableGroup()
            val paddedModifier = androidx.compose.foundation.layout.f_2.j(companion, PickerComponents.SmallSpacing, 0.0f, 0.0f, 0.0f, 14)
            // weight is the constant 1.0f, so the guard below never throws here; it would reject
            // zero, negative and NaN values.
            val weight = 1.0f
            if (!(weight > 0.0)) {
                val message = e1_2.g("invalid weight ", weight, "; must be greater than zero")
                throw IllegalArgumentException(message.toString())
            }
            // The clamp leaves 1.0f unchanged, and fill = true makes the box take its whole share
            // of the row's remaining width.
            val boxModifier = paddedModifier.i(
                LayoutWeightElement(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
            )
            val boxPolicy = z0_2.f(composer, 733328855, Alignment.CenterStart, false, composer, -1323940314)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocalMap = composer.currentCompositionLocalMap
            val boxContent = ue.r_2.c(boxModifier)
            if (composer.applier !is Applier<*>) {
                d10.l_2.t()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // The call in this condition applies boxPolicy and boxLocalMap with the row's setters.
            // Its Boolean result, like a remembered hash that no longer matches, triggers the
            // write of boxKeyHash.
            if (com.belrozo.videobox.m_2.f(composer, boxPolicy, setMeasurePolicy, composer, boxLocalMap, setLocalMap)
                || composer.rememberedValue() != boxKeyHash
            ) {
                unnamed.j_2.h(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
            }
            androidx.activity.b_2.j(0, boxContent, SkippableUpdater<Any>(composer), composer, 2058660585, 376567321)
            // The placeholder is shown only while the field is empty
            if (label.isEmpty()) {
                // The style copies textStyle with he.v_2.b(textStyle.c(), 0.5f), where
                // CountryPickerRow uses 1.0f. The placeholder is composed in the same box, ahead
                // of innerTextField.
                z8_2.b(
                    placeholder,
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
                    1,
                    0,
                    null,
                    TextStyle.a(
                        0,
                        0,
                        16777214,
                        he.v_2.b(textStyle.c(), 0.5f),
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
                    composer,
                    0,
                    3072,
                    57342
                )
            }
            composer.endReplaceableGroup()
            // Only innerTextField's own slot bits are forwarded, so it can skip when its instance
            // is unchanged.
            innerTextField.invoke(composer, changedBits and 0xe)
            // Closes the box's groups and node, then the row's, innermost first. Each endNode
            // pairs with one startReusableNode, and dropping or reordering any call leaves the
            // composer's groups unbalanced.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
