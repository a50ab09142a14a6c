package id

import androidx.compose.material.FixedThreshold
import androidx.compose.material.ThresholdConfig
import androidx.compose.ui.unit.dp

/**
 * The shrunk no-argument threshold that the swipe button gives `swipeable`: material's own default
 * threshold between anchors, a fixed 56dp.
 */
fun o3_2(): ThresholdConfig = FixedThreshold(56.dp)
