package config

import viewmodel.VideoCallFragment

/**
 * The video-consultation session the host app hands over before it opens the consultation
 * screens: the portal's base URL, the user and token, the app ids and the feature switches. It is
 * one global, so each launch overwrites what an earlier launch set; api.ApiClient and
 * AuthHeaderInterceptor read it on every request.
 */
object AppConfig {
    var baseUrl: String = ""
    var userId: String = ""
    var authorization: String = ""
    var appKey: String = ""
    var appId: String = ""
    var languageId: String = ""
    var enableA: Boolean = false
    var enableB: Boolean = false
    var enableC: Boolean = false
    var enableE: Boolean = false
    var skipPayment: Boolean = false
    var consentAccepted: Boolean = false
    /**
     * After a call ends: true finishes the host activity via [callBack]; false opens the feedback
     * screen. A host that hands an end-call listener (each launch from the app does) gets it called.
     */
    val finishOnCallEnd: Boolean get() = callBack != null
    var callBack: VideoCallFragment.EndCallListener? = null
    /** The host's client credentials and request switches, as the standalone shell (VCPMainActivity) sets them. */
    var clientId: String = ""
    var apiKey: String = ""
    var password: String = ""
    var logEnabled: Boolean = false
    var cacheEnabled: Boolean = false
    var debugMode: Boolean = false
    var analyticsEnabled: Boolean = false
    var proxy: java.net.Proxy? = null
}
