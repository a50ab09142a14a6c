package units

/** A Compose dp value; [androidx.compose.ui.unit.Dp.value] is the number of dp. */
typealias DpValue = androidx.compose.ui.unit.Dp
