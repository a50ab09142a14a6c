package app.di

/**
 * Placeholder for the builder of the activity-retained part of the graph (Hilt's
 * ActivityRetainedCBuilder). It holds the singleton component the ViewModel providers draw from.
 */
class UserData(@JvmField val singletonCImpl: AppComponent)
