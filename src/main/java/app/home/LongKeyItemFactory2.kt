package app.home

import zc.ItemScope
import zc.LongKey

private object LongKeyItemFactory2 : (ItemScope) -> LongKey {
  override fun invoke(item: ItemScope): LongKey {
    // Returns an equal key for every item; the item scope is ignored.
    var Long = com.onesignal.SpanValues.packSpan(2)
    return LongKey(Long)
  }
}
