package app.health.google

/**
 * The Google Fit API the fitness client is built for. The object graph reads [API] before it
 * builds FitnessClientImpl (id 19), so this holder is loaded first.
 */
object FitnessApis {
    /** Google Fit's history API, where steps, calories and heart rate are read. */
    @JvmField
    val API: String = "Fitness.HISTORY_API"
}
