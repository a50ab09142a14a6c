package pe

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * A shrunk host of Compose runtime statics: [stateOf] is mutableStateOf, the observable holder the
 * device screen keeps its card highlights in.
 */
object MedicationMapper {
    @JvmStatic
    fun <T> stateOf(value: T): MutableState<T> = mutableStateOf(value)
}
