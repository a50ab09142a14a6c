package app.image

/** The size an image is requested at, one [SizeValue] per side. */
data class ImageSize(val width: SizeValue, val height: SizeValue)
