package compat

import e00.ThrowableStrategy

/**
 * Strategy that uses [Throwable.addSuppressed] when the SDK level is unknown or at least 19
 * and otherwise falls back to the base implementation.
 */
internal open class SuppressedThrowableStrategy : ThrowableStrategy() {
    final override fun addSuppressedException(cause: Throwable, exception: Throwable) {
        // Unknown SDK level, as off Android, is treated like 19 or above, so addSuppressed is
        // used.
        if (SdkVersion.sdkInt == null || SdkVersion.sdkInt!! >= 19) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressedException(cause, exception)
        }
    }

    internal object SdkVersion {
        @JvmField
        val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
