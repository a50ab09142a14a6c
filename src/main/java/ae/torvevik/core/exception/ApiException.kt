package ae.torvevik.core.exception

class ApiException(val errorType: ErrorType, message: String?, val statusCode: Int? = null) : Exception(message) {
    /**
     * The two-argument form carries no status code (the repositories pass 0 when they build one).
     */
    constructor(type: ErrorType, message: String?) : this(type, message, null)

    /** The error type under the name some callers read. */
    val type: ErrorType get() = errorType
}
