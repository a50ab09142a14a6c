package l10

/** The shrunk name of kotlinx.serialization's [kotlinx.serialization.encoding.Encoder]. */
typealias d_2 = kotlinx.serialization.encoding.Encoder
