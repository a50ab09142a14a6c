package app.connect

import com.google.android.gms.common.api.Result
import com.google.android.gms.common.internal.PendingResultUtil

/** Turns a Play services call result into the value its caller wants; the Play services result converter. */
typealias ConnectDestination = PendingResultUtil.ResultConverter<Result, Any?>
