package appbar

/** The top bar's binding under the name the today screen imports; one class with [commonui.AppBarBinding]. */
typealias AppBarBinding = commonui.AppBarBinding
