package sheet

import androidx.compose.runtime.Composable

/** What a screen's bottom sheet shows (HomeBottomSheet shows it while one is set). */
fun interface SheetContent {
    @Composable
    fun Content()
}
