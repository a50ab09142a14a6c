/*
 * Works like the single-target dispatchers but carries a second object, extra, that each callback
 * uses alongside the target. subscribe passes extra as a String to the viewer fragment, and run
 * passes extra as a Fragment to SimpleActivity. With tag 0, invoke combines a field of target with
 * extra in a single onTracksChanged call. Only invoke reads the tag.
 */
package app.callbacks;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.Player;
import com.belrozo.videobox.SimpleActivity;

import app.callbacks.k0_2;
import us.zoom.proguard.UiElement;
import us.zoom.proguard.UiEventQueue;
import us.zoom.zmsg.view.mm.MMContentFileViewerFragment;

public final class TaggedPairDispatcher implements
        gp.l_2.a_2,
        UiEventQueue.Action,
        fz.j_2 {

    /**
     * The tag comes first here, unlike the (target, tag) order that the other dispatchers use.
     */
    public TaggedPairDispatcher(int tag, Object target, Object extra) {
        this.tag = tag;
        this.target = target;
        this.extra = extra;
    }

    public final int tag;
    public final Object target;
    public final Object extra;

    @Override
    public final void subscribe(fz.h_2 emitter) {
        MMContentFileViewerFragment fragment = (MMContentFileViewerFragment) target;
        // At runtime, extra must be a String and the emitter must be an oz.a_2.a_3, or the casts
        // throw ClassCastException.
        MMContentFileViewerFragment.subscribeFile(fragment, (String) extra, (oz.a_2.a_3) emitter);
    }

    @Override
    public final void run(UiElement element) {
        SimpleActivity activity = (SimpleActivity) target;
        Fragment fragment = (Fragment) extra;
        SimpleActivity.handleUiEvent(activity, fragment, element);
    }

    @Override
    public final void invoke(Object listener) {
        switch(tag) {
            case 0:
                k0_2 playbackInfo = (k0_2) target;
                Player.Listener playerListener = (Player.Listener) listener;
                dp.q_2 Extra1 = (dp.q_2) extra;
                // Tag 0 sends field h of the k0_2 target together with extra, which must be a
                // dp.q_2.
                playerListener.onTracksChanged(playbackInfo.h, Extra1);
                break;
            default:
                sn.b_2 anyListener = (sn.b_2) listener;
                anyListener.getClass();
        }
    }
}
