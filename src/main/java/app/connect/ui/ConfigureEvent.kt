package app.connect.ui

/**
 * The device the user chose to connect. [label] is what the device screen hands on as the
 * "device_type" route argument and what the manual screen matches to pick its title and steps.
 */
enum class ConfigureEvent(val label: String) {
    ConfigureFitbit("fitbit"),
    ConfigureGoogleFit("google_fit"),
    ConfigureWhoop("whoop"),
    ConfigureGarmin("garmin")
}
