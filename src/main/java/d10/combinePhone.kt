package d10

/**
 * The full phone number the API takes: the dialling code followed by the local number, as the
 * sign-in by phone builds it.
 */
fun combinePhone(code: String, number: String): String = code + number
