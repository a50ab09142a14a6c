/*
 * Holds the BelmeTra API requester for the given variant.
 */
package app.belmetra

import app.config.ThemeVariantRegistry
import app.network.BaseApiClient

class BelmeTraApiClient(val env: ThemeVariantRegistry) : BaseApiClient() {
    /**
     * Each of the three variant subtypes selects its own host, so the when needs no else branch.
     */
    val api: BelmeTraApi = BelmeTraHttpClient(when (env) {
        is ThemeVariantRegistry.LightThemeVariant -> "https://qa-api.belmetra.ae/"
        is ThemeVariantRegistry.DarkThemeVariant -> "https://stg-api.belmetra.ae/"
        is ThemeVariantRegistry.DefaultThemeVariant -> "https://api.belmetra.ae/"
    }).createRequester(BelmeTraApi::class.java)
}
