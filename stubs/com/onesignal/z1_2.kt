// Stand-in for a OneSignal SDK type in its shrunk form (com.onesignal.z1_2): the SDK is not served
// here; the app's merged helper class only declares that it implements it.
package com.onesignal

/** The shrunk OneSignal interface; the app calls none of its members. */
interface z1_2
