package vl

/** The shrunk name of Glide's [com.bumptech.glide.load.Options]. */
typealias g_2 = com.bumptech.glide.load.Options
