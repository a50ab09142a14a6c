package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal

/** The shrunk host of `AndroidCompositionLocals_androidKt`: `b_5` = [LocalContext]. */
object x0_2 {
    @JvmField
    val b_5: ProvidableCompositionLocal<Context> = LocalContext
}
