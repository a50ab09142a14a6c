/*
 * Deletes a widget by id from the saved list and writes the remaining widgets back under the
 * saved-widgets key.
 */
package app.repository.impl

import app.domain.stats.Widget
import app.persistent.toPersistentList
import app.prefs.keys.TypedKey
import kotlinx.serialization.builtins.ListSerializer as listSerializer

internal class RemoveWidgetCoroutine(private val repository: WidgetUpdateRepositoryImpl, private val widgetId: String){

    suspend operator fun invoke(){
        // Every widget with that id is dropped, and an unknown id rewrites the list unchanged.
        val final = (repository.widgetSource as WidgetLocalRepositoryImpl).getWidgets().filterNot { it.id == widgetId }.toPersistentList()
        repository.storageManager.put(TypedKey.SavedWidgets, final, listSerializer(Widget.serializer()))
    }
}
