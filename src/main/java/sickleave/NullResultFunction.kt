/*
 * Returns null for any argument; used here as the per-row content-type mapper.
 */
package sickleave

internal object NullResultFunction : (Any?) -> Any? {
    override fun invoke(p1: Any?) = null
}
