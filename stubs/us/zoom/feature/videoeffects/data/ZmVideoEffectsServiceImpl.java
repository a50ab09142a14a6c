// Stand-in for the Zoom Meeting SDK's ZmVideoEffectsServiceImpl (us.zoom.feature.videoeffects.data),
// which is not served (see ../shared/deps.md §2): the video-effects module, with the members the app
// calls. Java, as in the SDK, so Kotlin callers may use its getters as properties or as calls.
package us.zoom.feature.videoeffects.data;

/** The video-effects module; it holds the module's object graph. */
public final class ZmVideoEffectsServiceImpl {

    private static final ZmVideoEffectsServiceImpl INSTANCE = new ZmVideoEffectsServiceImpl();

    private final ZmVideoEffectsDiContainer videoEffectsDiContainer = new ZmVideoEffectsDiContainer();

    private ZmVideoEffectsServiceImpl() {
    }

    public static ZmVideoEffectsServiceImpl getInstance() {
        return INSTANCE;
    }

    public ZmVideoEffectsDiContainer getVideoEffectsDiContainer() {
        return videoEffectsDiContainer;
    }
}
