package app.challenge

/**
 * How often a challenge's target is counted. Daily makes a challenge continuous; a frequency the
 * app does not know is kept as Others.
 */
enum class FrequencyType {
    Daily,
    Weekly,
    Others
}
