package rf

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** The shrunk switch that turns non-linear font scaling off: [a] is false unless an app sets it. */
object j_2 {
    @JvmField
    val a: MutableState<Boolean> = mutableStateOf(false)
}
