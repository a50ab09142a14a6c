/*
 * Holds an ItemSource as repo, visible only within this module.
 */
package app.data

import app.data.remote.ItemSource

internal class RepoHolder(
    val repo: ItemSource
)
