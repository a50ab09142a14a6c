package app.health.repo

import app.networking.discover.Discover
import app.persistent.PersistentList
import result.Result

/**
 * The Discover feed (articles and content cards) as the Discover screen lists it; DiscoverRepoImp
 * loads it from the backend.
 */
interface DiscoverListSource {
    suspend fun getDiscoverList(): Result<PersistentList<Discover>>
}
