package app.ui

/** androidx.compose.material.ModalBottomSheetValue under the name the immediate consultation uses. */
typealias ModalSheetValue = androidx.compose.material.ModalBottomSheetValue
