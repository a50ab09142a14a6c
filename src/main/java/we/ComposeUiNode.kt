package we

/** `ComposeUiNode.Companion` under the real name, in the package the inlined progress column names; see [e_2]. */
typealias ComposeUiNode = e_2
