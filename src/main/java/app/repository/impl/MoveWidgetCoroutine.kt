/*
 * Moves one saved widget to the index of another and stores the reordered list under the
 * saved-widgets key.
 */
package app.repository.impl

import app.domain.stats.Widget
import app.persistent.toPersistentList
import app.prefs.keys.TypedKey
import kotlinx.serialization.builtins.ListSerializer as listSerializer

class MoveWidgetCoroutine(private val repository: WidgetUpdateRepositoryImpl, private val widgetId: String, private val targetId: String){
    suspend operator fun invoke(){
        val widgets = (repository.widgetSource as WidgetLocalRepositoryImpl).getWidgets() // Read current order

        val currentIndex = widgets.indexOfFirst { it.id == widgetId }
        val targetIndex = widgets.indexOfFirst { it.id == targetId }

        val list = widgets.toMutableList() // Mutable copy
        // Removal happens before insertion. With [A,B,C,D], moving A onto C gives [B,C,A,D], while
        // moving D onto B gives [A,D,B,C]. An id that is not found gives -1, which makes removeAt
        // or add throw.
        list.add(targetIndex, list.removeAt(currentIndex))
        val final = list.toPersistentList()

        repository.storageManager.put(TypedKey.SavedWidgets, final, listSerializer(Widget.serializer()))
    }
}
