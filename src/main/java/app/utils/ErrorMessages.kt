package app.utils

/** The text shown for a failure: its message (the server's, for an ApiException), else a generic one. */
fun errorMessage(exception: Exception): String =
    exception.message?.takeIf { it.isNotBlank() } ?: "Something went wrong"
