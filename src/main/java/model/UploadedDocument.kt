package model

/** A blood-work report as the upload returned it. */
typealias UploadedDocument = quatelio.QuateLioDocument
