@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package we

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.layout.MeasurePolicy

/**
 * The shrunk name of `ComposeUiNode.Companion`: the node constructor and the setters the inlined
 * Box/Column/Row code hands to `createNode` and `Updater.set`. The node type stays [Any] here, as
 * Compose keeps `ComposeUiNode` to its own inlined code.
 */
@OptIn(ExperimentalComposeUiApi::class)
object e_2 {
    @JvmField
    val Constructor: () -> Any = androidx.compose.ui.node.ComposeUiNode.Constructor

    @JvmField
    val SetMeasurePolicy: Any.(MeasurePolicy) -> Unit =
        androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy as Any.(MeasurePolicy) -> Unit

    @JvmField
    val SetResolvedCompositionLocals: Any.(CompositionLocalMap) -> Unit =
        androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals as Any.(CompositionLocalMap) -> Unit

    @JvmField
    val SetCompositeKeyHash: Any.(Int) -> Unit =
        androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash as Any.(Int) -> Unit
}
