package app.health.repo

/**
 * The home screen's widget list as stored on the device (WidgetUpdateRepositoryImpl). The widget
 * coroutines (add, move, remove, defaults) work on the implementation directly, so this type
 * declares no members.
 */
interface WidgetUpdateSource
