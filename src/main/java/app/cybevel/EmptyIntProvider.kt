/*
 * Supplies a new mutable int state starting at zero for rememberSaveable.
 */
package app.cybevel

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

internal object EmptyIntProvider : Function0<MutableIntState> {
  override fun invoke() = mutableIntStateOf(0)
}
