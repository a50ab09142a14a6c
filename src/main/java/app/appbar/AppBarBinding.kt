package app.appbar

/** The top bar's binding under the name the PDF screen imports; one class with [commonui.AppBarBinding]. */
typealias AppBarBinding = commonui.AppBarBinding
