package flow

import androidx.compose.material3.ExperimentalMaterial3Api

/**
 * The check-in screen's review sheet (material3's SheetState, as the screen remembers it), under
 * the name its sheet actions take: they show it for the rating after a call and hide it again.
 */
@OptIn(ExperimentalMaterial3Api::class)
typealias CheckInFlow = androidx.compose.material3.SheetState
