package app.di

/**
 * The one setting that points every backend base URL of AppComponent at another server: the
 * system property `pura.backend.url` (for example `http://127.0.0.1:8080/`). Unset, each URL stays
 * the one the code names. Set, the main, pharmacy, Fitbit and Whoop clients all go to that server:
 * the main API at its root, the pharmacy API under `pharmacy/`, Fitbit's data API at the root (its
 * paths are absolute), and Whoop's URLs, Fitbit's sign-in page and the file storage
 * (`files.example`) under the paths they already have.
 */
object BackendUrls {
    const val PROPERTY = "pura.backend.url"

    private const val WHOOP = "https://api.prod.whoop.com/"
    private const val FITBIT_WEB = "https://www.fitbit.com/"
    private const val FILES = "https://files.example/"
    private const val PORTAL = "https://portal.example/"
    private const val REPORTS = "https://reports-api.example/"

    @JvmStatic
    fun resolve(defaultUrl: String): String {
        val override = System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() } ?: return defaultUrl
        val root = if (override.endsWith("/")) override else "$override/"
        return when {
            defaultUrl == "https://api.backend.example/" -> root
            defaultUrl == "https://api.pharmacy.example/" -> root + "pharmacy/"
            // Whoop (data API and sign-in page) and Fitbit's sign-in page keep their paths there.
            defaultUrl.startsWith(WHOOP) -> root + defaultUrl.removePrefix(WHOOP)
            defaultUrl.startsWith(FITBIT_WEB) -> root + defaultUrl.removePrefix(FITBIT_WEB)
            // The file storage (uploaded reports) keeps its path too.
            defaultUrl.startsWith(FILES) -> root + defaultUrl.removePrefix(FILES)
            // The video portal (the telehealth video module's api.ApiClient) keeps its path too.
            defaultUrl.startsWith(PORTAL) -> root + defaultUrl.removePrefix(PORTAL)
            // The clinical reports' downloads (sick leaves, medical reports) too.
            defaultUrl.startsWith(REPORTS) -> root + defaultUrl.removePrefix(REPORTS)
            else -> root
        }
    }
}
