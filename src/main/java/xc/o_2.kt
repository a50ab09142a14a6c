/*
 * Gets a Column measure policy from the library's internal columnMeasurePolicy for a caller that
 * holds only a Composer, by running it inside a composable lambda invoked on that composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package xc

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** The shrunk host of `ColumnKt.columnMeasurePolicy`, called by the inlined Column prologue. */
object o_2 {
    @JvmStatic
    fun a(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer): MeasurePolicy {
        val call: @Composable () -> MeasurePolicy = {
            androidx.compose.foundation.layout.columnMeasurePolicy(verticalArrangement, horizontalAlignment)
        }
        // A composable lambda runs as a function of a Composer and a changed-flags Int; passing 0
        // marks no argument as unchanged.
        return (call as (Composer, Int) -> MeasurePolicy).invoke(composer, 0)
    }
}
