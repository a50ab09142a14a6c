package xc

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp

/** The shrunk constructor of the four-sided [PaddingValues] (`PaddingValuesImpl`). */
fun e1_2(start: Dp, top: Dp, end: Dp, bottom: Dp): PaddingValues = PaddingValues(start, top, end, bottom)
