/*
 * Holds the storage manager, scope and local widget source that the widget move and remove
 * operations use.
 */
package app.repository.impl

import app.health.repo.WidgetUpdateSource
import storage.StorageManager
import kotlinx.coroutines.CoroutineScope

class WidgetUpdateRepositoryImpl(val storageManager: StorageManager, val appScope: CoroutineScope, val widgetSource: WidgetLocalRepositoryImpl): WidgetUpdateSource
