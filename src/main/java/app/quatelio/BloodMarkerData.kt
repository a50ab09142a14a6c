/*
 * Pairs one numeric blood marker reading with a lifestyle tip string.
 */
package app.quatelio

data class BloodMarkerData(
    val bloodMarkerValue: Double,
    val lifeStyleTip: String
)
