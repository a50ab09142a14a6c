package app.location.picker

/** The location picker's pick ([uistate.SheetEvent]) under the name its select, clear and confirm actions use. */
typealias LocationPickerState = uistate.SheetEvent
