package pe

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf

/** A shrunk host of Compose runtime statics: [u] is mutableStateOf, [g] derivedStateOf. */
object c_2 {
    @JvmStatic
    fun <T> u(value: T): MutableState<T> = mutableStateOf(value)

    @JvmStatic
    fun <T> g(calculation: () -> T): State<T> = derivedStateOf(calculation)
}
