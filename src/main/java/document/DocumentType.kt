package document

/**
 * What an uploaded QuateLio document is: a photo (document type id "1") or a blood report.
 */
enum class DocumentType {
    IMAGE,
    BLOOD_REPORT
}
