package x1

/** The location picker's result ([uistate.SheetEvent]) under the name its clear and no-op actions use. */
typealias ResultArgument = uistate.SheetEvent
