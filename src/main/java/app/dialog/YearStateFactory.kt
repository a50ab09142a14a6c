/*
 * Supplies a new MutableState starting at DisplayMode.YEAR on each call, usable as a remember
 * initializer.
 */
package app.dialog

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object YearStateFactory : ()-> MutableState<DisplayMode> {

    override fun invoke(): MutableState<DisplayMode> {

        val obj = DisplayMode.YEAR
        val semi: MutableState<DisplayMode> = mutableStateOf(obj)

        return semi
    }
}
