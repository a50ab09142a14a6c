package com.onesignal

/** The shrunk host of GridItemSpan's packing, under the name the home grid's span factories call it by. */
object SpanValues {
    /** GridItemSpan(span) in its packed form ([o0_2.a]). */
    @JvmStatic
    fun packSpan(span: Int): Long = o0_2.a(span)
}
