package modifiers

import androidx.compose.ui.Modifier

/** A modifier element set up by a block that runs on it once, when the element is made. */
class ModifierBlock(block: ModifierBlock.() -> Unit) : Modifier.Element {
    init {
        block()
    }
}
