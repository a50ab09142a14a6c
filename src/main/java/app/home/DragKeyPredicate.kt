/*
 * Accepts a grid item only when its key is a String containing "drag".
 */
package app.home

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo

object DragKeyPredicate : (LazyGridItemInfo) -> Boolean {
    override fun invoke(it: LazyGridItemInfo) =
        (it.key as? String)?.contains("drag") == true
}
