package image

/** Coil's request options under the name the cache keyers import: the [coil.request.Options] a Keyer is handed. */
typealias RequestOptions = coil.request.Options
