package we

/** `ComposeUiNode` under the readable alias the card items use; its `Companion` is [e_2]. */
object ComposeNode {
    @JvmField
    val Companion: e_2 = e_2
}
