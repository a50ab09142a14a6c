package databinding

/** The loader's binding under the name the today screen imports; one class with [app.databinding.LoaderBinding]. */
typealias LoaderBinding = app.databinding.LoaderBinding
