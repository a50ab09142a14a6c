/*
 * Converts two network responses into app models. Upload responses become QuateLioDocument, with a
 * string type code picking the document kind. History responses become QuateLioHistory, where an
 * integer status code is turned into an enum, the creation date is formatted through DateHelper,
 * and the size is divided by 1024.
 */
package app.util

import quatelio.QuateLioDocument
import quatelio.QuateLioHistory
import quatelio.QuateLioStatus
import app.support.DateHelper
import app.challenge2.DocumentResponse
import documents.DocumentKind
import app.quatelio.QuateLioHistoryResponse

/**
 * アップロード・ステータス系のネットワークDTO → モデル変換。
 *
 * documentTypeId が "1" のときはイメージ、それ以外 (null を含む) はレポートとして判定。
 */
fun DocumentResponse.mapUploadToModel(
    dateFormatter: DateHelper
): QuateLioDocument = QuateLioDocument(
    id = this.id,
    documentTypeId = when (this.documentTypeId) {
        "1" -> DocumentKind.IMAGE
        else -> DocumentKind.BLOOD_REPORT
    },
    documentLink = this.documentLink,
    status = this.status,
    isMarker = this.isMarker,
    isDiscard = this.isDiscard
)

/**
 * Status 0 is Rejected and 1 is Approved; every other code, including unknown ones, is Pending.
 * The size is divided by 1024.0, so 2048 becomes 2.0.
 */
fun QuateLioHistoryResponse.mapStatusToModel(
    dateFormatter: DateHelper
): QuateLioHistory {
    val statusEnum = when (this.status) {
        0 -> QuateLioStatus.Rejected
        1 -> QuateLioStatus.Approved
        else -> QuateLioStatus.Pending
    }
    return QuateLioHistory(
        id = this.id,
        document = this.document,
        status = statusEnum,
        createdAt = dateFormatter.formatDateHeader(this.createdAt),
        size = this.size / 1024.0,
        isMarker = this.isMarker,
        isDiscard = this.isDiscard
    )
}
