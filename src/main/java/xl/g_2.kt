package xl

/**
 * The shrunk name of Glide's [com.bumptech.glide.load.engine.cache.DiskCache.Writer], which the
 * shrinker merged into its one implementation in the engine package.
 */
typealias g_2 = com.bumptech.glide.load.engine.cache.DiskCache.Writer
