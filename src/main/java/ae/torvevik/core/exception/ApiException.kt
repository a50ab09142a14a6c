package ae.torvevik.core.exception

import errors.ErrorType

class ApiException(val error: ErrorType, message: String) : Exception(message) {
    /**
     * flags is ignored, so both constructors build the same exception.
     */
    constructor(error: ErrorType, message: String, flags: Int) : this(error, message)
}
