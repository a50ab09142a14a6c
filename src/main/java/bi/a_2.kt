package bi

/**
 * Shrunk name of the Health Connect data origin (the app a record came from, named by its
 * package): the app's own [provider.HealthPackage].
 */
typealias a_2 = provider.HealthPackage
