/*
 * Holds a PageSource as repo so it can be handed to other code.
 */
package app.data

import app.data.remote.PageSource

class ReadRepoHolder(
    val repo : PageSource
)
