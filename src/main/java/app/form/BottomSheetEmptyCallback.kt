package app.form

// Default no-op for the cancel result callback.
val BottomSheetEmptyCallback: () -> Unit = { }
