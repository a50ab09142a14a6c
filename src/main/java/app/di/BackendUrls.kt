package app.di

/**
 * The one setting that points every backend base URL of AppComponent at another server: the
 * system property `pura.backend.url` (for example `http://127.0.0.1:8080/`). Unset, each URL stays
 * the one the code names. Set, the main, pharmacy, Fitbit and Whoop clients all go to that server:
 * the main API at its root, the pharmacy API under `pharmacy/`, Fitbit at the root (its paths are
 * absolute) and Whoop under the path its URL already has.
 */
object BackendUrls {
    const val PROPERTY = "pura.backend.url"

    @JvmStatic
    fun resolve(defaultUrl: String): String {
        val override = System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() } ?: return defaultUrl
        val root = if (override.endsWith("/")) override else "$override/"
        return when (defaultUrl) {
            "https://api.backend.example/" -> root
            "https://api.pharmacy.example/" -> root + "pharmacy/"
            "https://api.prod.whoop.com/developer/v1/" -> root + "developer/v1/"
            else -> root
        }
    }
}
