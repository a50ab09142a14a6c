/*
 * Declares physician calls: two paged queries that differ only in their request type, and two
 * calls that take a LikeUnLikePhysician and return only a message.
 */
package app.data.remote

import app.health2.MessageModel
import app.model.Physician
import app.model5.LikeUnLikePhysician
import app.model5.PhysiciansRequest
import app.model5.PhysiciansRequestOnline
import app.persistent.PersistentList
import result.Result

interface SyncSource {
    /**
     * Shares the LikeUnLikePhysician request type with removeItem, so the method called picks the
     * action.
     */
    suspend fun syncItem(
        request: LikeUnLikePhysician,
    ): Result<MessageModel>

    suspend fun syncPage(
        page: Int,
        pageSize: Int,
        request: PhysiciansRequestOnline,
    ): Result<PersistentList<Physician>>

    suspend fun syncBatch(
        page: Int,
        pageSize: Int,
        request: PhysiciansRequest,
    ): Result<PersistentList<Physician>>

    suspend fun removeItem(
        request: LikeUnLikePhysician,
    ): Result<MessageModel>
}
