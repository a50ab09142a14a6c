package d10

import util.AddressParser

/** A picked date (epoch millis) as the forms show it, "dd-MM-yyyy"; no date gives "". */
fun Long?.formatDate(): String = this?.let { AddressParser.formatDate(it) }.orEmpty()
