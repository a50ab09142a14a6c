package textio

/** The string-resource host and error-body reader under the name the visit history imports; one object with [hs.StringResources]. */
typealias StringResources = hs.StringResources
