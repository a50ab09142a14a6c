package dialogs

/** The kind of a status dialog (POSITIVE: a success), under the name the payment screen uses. */
typealias MessageStatus = app.dialog.ButtonVariant
