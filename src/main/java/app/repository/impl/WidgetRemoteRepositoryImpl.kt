package app.repository.impl

/**
 * The home widgets' reader over the health-data API under the name the widget loaders use; one
 * class with [UpdateRepositoryImpl2], which the home ViewModel holds.
 */
typealias WidgetRemoteRepositoryImpl = UpdateRepositoryImpl2
