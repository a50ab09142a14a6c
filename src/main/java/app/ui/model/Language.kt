package app.ui.model

/**
 * The languages the app can be shown in. [code] is stored as the chosen language and sent in the
 * language headers.
 */
enum class Language(val code: String) {
    English("en"),
    Arabic("ar")
}
