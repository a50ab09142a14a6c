package app.repository.impl

import app.domain.stats.Widget
import app.prefs.keys.TypedKey
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import storage.StorageManager
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The home screen's saved widgets as the "storage" store keeps them: one JSON list under
 * SavedWidgets. WidgetUpdateRepositoryImpl reads through it before it rewrites the list, and the
 * home screen observes [preferences] and decodes each emission with [json].
 */
class WidgetLocalRepositoryImpl(val preferences: StorageManager, val json: Json) {

    /** The saved widgets in their stored order; empty when none are saved yet. */
    suspend fun getWidgets(): List<Widget> =
        preferences.get(TypedKey.SavedWidgets, ListSerializer(Widget.serializer())) ?: emptyList()

    /** The saved widgets, again after each change of the stored list. */
    fun observeWidgets(): Flow<PersistentList<Widget>> =
        preferences.observe(TypedKey.SavedWidgets).map { getWidgets().toPersistentList() }

    /** Whether a widget list was ever saved (an empty saved list counts). */
    suspend fun hasValue(): Boolean = preferences.get(TypedKey.SavedWidgets) != null
}
