/*
 * Gets a Row measure policy from the library's internal rowMeasurePolicy for a caller that holds
 * only a Composer, by running it inside a composable lambda invoked on that composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package xc

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** The shrunk host of `RowKt.rowMeasurePolicy`, called by the inlined Row prologue. */
object k1_2 {
    @JvmStatic
    fun a(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer): MeasurePolicy {
        val call: @Composable () -> MeasurePolicy = {
            androidx.compose.foundation.layout.rowMeasurePolicy(horizontalArrangement, verticalAlignment)
        }
        // A composable lambda runs as a function of a Composer and a changed-flags Int; passing 0
        // marks no argument as unchanged.
        return (call as (Composer, Int) -> MeasurePolicy).invoke(composer, 0)
    }
}
