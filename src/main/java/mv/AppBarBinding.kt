package mv

/** The top bar's binding under the name the chat history imports; one class with [commonui.AppBarBinding]. */
typealias AppBarBinding = commonui.AppBarBinding
