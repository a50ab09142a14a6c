package app.repository.impl

/**
 * The home widget list's writer under the name the ViewModels import; one class with
 * [WidgetUpdateRepositoryImpl].
 */
typealias WidgetUpdateRepo = WidgetUpdateRepositoryImpl
