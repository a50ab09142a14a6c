package xc

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** The readable alias of [o_2]: the Column measure policy for the inlined progress column. */
object ColumnPolicies {
    @JvmStatic
    fun columnMeasurePolicy(
        verticalArrangement: Arrangement.Vertical,
        horizontalAlignment: Alignment.Horizontal,
        composer: Composer,
    ): MeasurePolicy = o_2.a(verticalArrangement, horizontalAlignment, composer)
}
