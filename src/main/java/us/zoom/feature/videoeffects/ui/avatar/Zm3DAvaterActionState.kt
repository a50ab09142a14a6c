/*
 * Holds the avatar whose action sheet is shown, its actions and a cancel callback.
 */
package us.zoom.feature.videoeffects.ui.avatar

import us.zoom.proguard.AvatarItem

data class Zm3DAvaterActionState(
    val targetItem: AvatarItem? = null,
    val actions: List<AvatarAction> = emptyList(),
    val onCancel: () -> Unit = {},
    )
