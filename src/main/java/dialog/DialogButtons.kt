package dialog

/** Which buttons a dialog shows (the confirm one, or confirm and cancel), under the name the validation screen uses. */
typealias DialogButtons = app.dialog.ButtonVariant
