/*
 * Holds integer latitude and longitude values, both defaulting to 0.
 */
package app.model5

data class GetFacility( val lat: Int = 0,
                        val long: Int = 0)
