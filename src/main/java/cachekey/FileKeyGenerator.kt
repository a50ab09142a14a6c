/*
 * Builds a cache key from a file's path, adding its last-modified time when enabled so that a
 * rewritten file gets a new key.
 */
package cachekey

import coil.request.Options
import java.io.File


class FileKeyGenerator(
    @JvmField val useLastModified: Boolean,
) : KeyGenerator2<File> {
    override fun generateKey(data: File, args: Options): String {
        return if (useLastModified) {
            "${data.path}:${data.lastModified()}"
        } else {
            data.path
        }
    }
}
