// Stand-in for the Zoom Meeting SDK's IMProtos (com.belrozo.videobox.ptapp) (com.belrozo.videobox is
// the SDK's com.zipow.videobox under another name), which is not served (see ../shared/deps.md §2).
// The app names only its ContactInfoResult, as the value an SDK observer is handed.
package com.belrozo.videobox.ptapp

/** The SDK's protobuf messages of its chat; only the one the app names. */
open class IMProtos {
    /** A contact lookup's result, as an SDK observer receives it. */
    open class ContactInfoResult
}
