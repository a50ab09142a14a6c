package styled

import androidx.compose.runtime.Composable
import app.ordertracking.LabelValueRow

/** Text parts the read-only form rows name as `Styled.*`, built on the app's own rows. */
object Styled {

    /** A label and its value in regular text on one row: the app's [LabelValueRow]. */
    @Composable
    fun RegularTextType(label: String, value: String) {
        LabelValueRow(label = label, value = value)
    }
}
