package fd

/** The shrunk name of [androidx.compose.foundation.text.KeyboardOptions]. */
typealias v0_2 = androidx.compose.foundation.text.KeyboardOptions
