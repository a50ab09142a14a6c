/*
 * Produces a grid item key that ignores the item scope.
 */
package app.home

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import zc.LongKey

private object LongKeyItemFactory2 : (LazyGridItemScope) -> LongKey {
  override fun invoke(item: LazyGridItemScope): LongKey {
    // Every item gets the same key, packed from SpanValues.packSpan(2).
    var Long = com.onesignal.SpanValues.packSpan(2)
    return LongKey(Long)
  }
}
