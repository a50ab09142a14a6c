package documents

/** What an uploaded QuateLio document is, under the name the upload mapper uses; the same enum as [document.DocumentType]. */
typealias DocumentKind = document.DocumentType
