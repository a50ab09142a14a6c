package app.ui.common

/**
 * The state of a screen's request, which the fragments show through their loader: LOADING while
 * the call runs, DATA or SUCCESS when content arrived, NO_RESULT when there is none, FAILED or
 * ERROR when the call went wrong.
 */
enum class CallStatus {
    LOADING,
    DATA,
    SUCCESS,
    NO_RESULT,
    FAILED,
    ERROR
}
