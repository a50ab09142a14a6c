/*
 * Builds cache keys from a URI's string form, adding the current night-mode bits for
 * android.resource URIs so day and night variants of a resource are cached apart.
 */
package cachekey

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil.request.Options


class UriKeyGenerator : KeyGenerator2<Uri> {

    override fun generateKey(data: Uri, args: Options): String {
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            val context = args.context
            val configuration = context.resources.configuration
            // The masked value is 16 in day mode and 32 in night mode, so the key ends in -16 or
            // -32.
            val nightMode = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            data.toString() + '-' + nightMode
        } else {
            data.toString()
        }
    }
}
