package rf

import androidx.compose.ui.unit.fontscaling.FontScaleConverter

/** A font scale converter that scales sp to dp linearly by [fontScale] (the shrunk `LinearFontScaleConverter`). */
class o_2(private val fontScale: Float) : FontScaleConverter {
    override fun convertSpToDp(sp: Float): Float = sp * fontScale

    override fun convertDpToSp(dp: Float): Float = dp / fontScale
}
