package im

/** The shrunk name of Glide's [com.bumptech.glide.load.resource.gif.GifDrawable]. */
typealias c_2 = com.bumptech.glide.load.resource.gif.GifDrawable
