package id

/** androidx.compose.material.ModalBottomSheetState under the name some screens use (show/hide). */
typealias SheetController = androidx.compose.material.ModalBottomSheetState
