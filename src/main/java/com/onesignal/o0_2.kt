package com.onesignal

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ApiExceptionUtil

/**
 * The shrunk host of unrelated library statics that the app's shrinker merged under com.onesignal:
 * each member hands on to the library function it stands for.
 */
object o0_2 {

    /** ApiExceptionUtil.fromStatus: the failure that [status] reports, as an [ApiException]. */
    @JvmStatic
    fun A(status: Status): ApiException = ApiExceptionUtil.fromStatus(status)

    /** TextRange(start, end) in its packed form: start in the high 32 bits, end in the low 32. */
    @JvmStatic
    fun d(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
}
