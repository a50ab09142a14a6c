package id

/** androidx.compose.material3.BottomSheetScaffoldState under its shrunk name (the score screen's info sheet). */
typealias r0 = androidx.compose.material3.BottomSheetScaffoldState
