// Stand-in for the Zoom Meeting SDK's resource class (us.zoom.videomeetings.R), which is not served
// (see ../shared/deps.md §2); the ids the app names. The SDK's resources are merged into the app's
// resource table in a build with the SDK, so each id here is the app's resource of the same name
// (looked up by name, as aapt would give the same id); where the app's resources lack that name, a
// framework resource of the same kind stands in.
package us.zoom.videomeetings;

public final class R {

    private R() {
    }

    static int appId(String type, String name, int fallback) {
        try {
            return Class.forName("ae.torvevik.pura.R$" + type).getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            return fallback;
        }
    }

    public static final class anim {
        public static final int zm_shrink_in = appId("anim", "zm_shrink_in", android.R.anim.fade_in);
        public static final int zm_shrink_out = appId("anim", "zm_shrink_out", android.R.anim.fade_out);
    }

    public static final class color {
        public static final int zm_v1_gray_2150 = appId("color", "zm_v1_gray_2150", android.R.color.darker_gray);
    }

    public static final class string {
        public static final int zm_btn_switch_camera = appId("string", "zm_btn_switch_camera", android.R.string.untitled);
    }
}
