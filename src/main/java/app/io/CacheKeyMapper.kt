/*
 * Maps a cache entry to insurance details by deserializing the entry's key.
 */
package app.io

internal object CacheKeyMapper : (CacheEntry) -> InsuranceDetails? {
  override fun invoke(entry: CacheEntry): InsuranceDetails? {
    return InsuranceDetails.InsuranceDetailsSerializer.fromKey(entry.key)
  }
}
