package deeplink

/**
 * Where the sign-in web flow registers itself while it waits for its "puraapp://" return link.
 * AuthActivity hands such links to [handler] only while [enabled] is set.
 */
object DeepLinkState {
    @Volatile
    var enabled: Boolean = false

    @Volatile
    var handler: DeepLinkHandler? = null
}
