/*
 * Lists the shortcut options of the message compose box. Each constant wraps a ShortcutOptItemData
 * that pairs an action code with a string resource for the title and a drawable for the icon.
 * fromCode turns a stored action code back into its constant, and getVideoShortcutAccording2Phone
 * chooses between the two video entries. The optItem property carries the JVM transient modifier,
 * so serializers that honor that modifier skip it.
 */
package us.zoom.zmsg.view.adapter.composeBox.vos

import us.zoom.proguard.ShortcutOptItemData
import us.zoom.videomeetings.R

public enum class LocalShortcutsOptItems(
    @Transient public val optItem: ShortcutOptItemData
) {

    /**
     * Action codes do not follow declaration order, so fromCode lists them by hand; a new constant
     * needs its code added there as well.
     */
    CAMERA(
        optItem = ShortcutOptItemData(
            action = 3,
            title = R.string.zm_mm_opt_camera,
            res = R.drawable.zm_mm_opt_panel_camera_icon_big
        )
    ),
    PHOTO(
        optItem = ShortcutOptItemData(
            action = 2,
            title = R.string.zm_mm_opt_photo,
            res = R.drawable.zm_mm_opt_panel_pic_icon
        )
    ),
    FILE(
        optItem = ShortcutOptItemData(
            action = 9,
            title = R.string.zm_mm_opt_file,
            res = R.drawable.zm_mm_opt_panel_file_icon
        )
    ),
    GIF(
        optItem = ShortcutOptItemData(
            action = 10,
            title = R.string.zm_mm_opt_gif,
            res = R.drawable.zm_mm_opt_panel_gif_icon
        )
    ),
    VIDEO_CALL(
        optItem = ShortcutOptItemData(
            action = 4,
            title = R.string.zm_mm_opt_video_call,
            res = R.drawable.zm_mm_opt_panel_videocall_icon
        )
    ),
    /**
     * This entry shares the videocall icon with VIDEO_CALL and INVITE_TO_MEETING, so only the
     * title tells them apart.
     */
    VIDEO_MEETING(
        optItem = ShortcutOptItemData(
            action = 5,
            title = R.string.zm_btn_video_meet_272402,
            res = R.drawable.zm_mm_opt_panel_videocall_icon
        )
    ),
    PHONE_CALL(
        optItem = ShortcutOptItemData(
            action = 6,
            title = R.string.zm_btn_audio_call_and_pbx_call,
            res = R.drawable.zm_mm_opt_panel_voicecall_icon
        )
    ),
    AUDIO_CALL(
        optItem = ShortcutOptItemData(
            action = 7,
            title = R.string.zm_btn_audio_meet_272402,
            res = R.drawable.zm_mm_opt_panel_audio_meet_icon
        )
    ),
    VIDEO_MESSAGE(
        optItem = ShortcutOptItemData(
            action = 8,
            title = R.string.zm_mm_opt_record_video_359510,
            res = R.drawable.zm_mm_opt_panel_record_video_icon
        )
    ),
    INVITE_TO_MEETING(
        optItem = ShortcutOptItemData(
            action = 11,
            title = R.string.zm_mm_opt_invite_to_meeting_66217,
            res = R.drawable.zm_mm_opt_panel_videocall_icon
        )
    ),
    /**
     * CUSTOM uses 65535, far outside the 2 to 13 range of the other codes, so it cannot clash with
     * them.
     */
    CUSTOM(
        optItem = ShortcutOptItemData(
            action = 65535,
            title = R.string.zm_mm_opt_customize,
            res = R.drawable.zm_mm_opt_panel_custom_icon
        )
    ),

    /**
     * A title and res of 0 are not valid Android resource ids, so this entry has no label or icon
     * to load.
     */
    SCREEN_SHARE(
        optItem = ShortcutOptItemData(
            action = 12,
            title = 0,
            res = 0
        )
    ),

    SMS_TEMPLATE(
        optItem = ShortcutOptItemData(
            action = 13,
            title = R.string.zm_mm_opt_sms_template_565871,
            res = R.drawable.zm_mm_opt_panel_sms_template_icon
        )
    );

    public companion object {
        /**
         * Every known code maps to exactly one constant; any other code, for example 0 or 1,
         * returns null, so callers must handle the missing case.
         */
        public fun fromCode(code: Int): LocalShortcutsOptItems? {
            return when (code) {
                3 -> CAMERA
                2 -> PHOTO
                9 -> FILE
                10 -> GIF
                4 -> VIDEO_CALL
                5 -> VIDEO_MEETING
                6 -> PHONE_CALL
                7 -> AUDIO_CALL
                8 -> VIDEO_MESSAGE
                12 -> SCREEN_SHARE
                13 -> SMS_TEMPLATE
                11 -> INVITE_TO_MEETING
                65535 -> CUSTOM
                else -> null
            }
        }

        @JvmStatic
        public fun getVideoShortcutAccording2Phone(isPhoneNumberEnable: Boolean): ShortcutOptItemData {
            return if (isPhoneNumberEnable) {
                VIDEO_CALL.optItem
            } else {
                VIDEO_MEETING.optItem
            }
        }
    }
}
