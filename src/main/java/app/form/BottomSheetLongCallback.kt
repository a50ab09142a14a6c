package app.form

// Default no-op for the reschedule result callback.
val BottomSheetLongCallback: (Long) -> Unit = { }
