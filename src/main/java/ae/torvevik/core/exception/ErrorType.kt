package ae.torvevik.core.exception

/**
 * What went wrong in a call to a backend, carried by [ApiException]. The repositories pick the
 * transport cases (timeout, unknown host, unreadable JSON); [app.support.ApiExceptionMapper]
 * picks the HTTP ones from the status code (3xx, 401, other 4xx, 5xx).
 */
enum class ErrorType {
    Unknown,
    SerializationError,
    UnknownHost,
    Timeout,
    Unauthorized,
    BadRequest,
    ServerError,
    RedirectError,
}
