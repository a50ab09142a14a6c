/*
 * Pairs one fixed target with six callback interfaces and routes each callback to a handler that
 * receives the target cast to the type that handler expects. Only invoke and run consult the tag.
 * onBannerAction, onDrawableLoaded and onResult always cast target the same way, so a mismatched
 * target fails with ClassCastException only when that callback fires.
 */
package app.callbacks;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.Player;
import com.belrozo.videobox.IMActivity;
import com.belrozo.videobox.SettingActivity;
import com.belrozo.videobox.billing.SubscriptionAlertDialogActivity;
import com.belrozo.videobox.conference.ui.view.ZmBaseMeetingBottomControlLayout;
import com.belrozo.videobox.view.schedule.ZMBaseMeetingOptionLayout;

import app.callbacks.k0_2;
import us.zoom.proguard.DrawableLoader;
import us.zoom.proguard.UiElement;
import us.zoom.proguard.UiEventQueue;
import us.zoom.uicommon.fragment.ZMFragment;
import us.zoom.zmsg.view.mm.MMContentFileViewerFragment;
import us.zoom.zmsg.view.mm.ScheduledMessageBannerController;
import us.zoom.zmsg.view.mm.ZMScheduledMessageBannerView;

/**
 * Forwards several kinds of callbacks to a single target; the tag given at construction
 * selects which target method is called where one interface serves several targets.
 */

public final class TaggedDispatcher implements
        gp.l_2.a_2,
        qq.b_2.f_2,
        SubscriptionAlertDialogActivity.Callbacks.OnResult,
        UiEventQueue.Action,
        DrawableLoader.Callback,
        ZMScheduledMessageBannerView.OnBannerActionListener {

    public TaggedDispatcher(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    public final int tag;
    public final Object target;

    @Override
    public final void onBannerAction(String first, String second) {
        ScheduledMessageBannerController controller = (ScheduledMessageBannerController) target;
        // Both strings are forwarded unchanged and in their original order.
        ScheduledMessageBannerController.handleBannerAction(controller, first, second);
    }

    @Override
    public final void invoke(Object listener) {
        // Tag 0 reads field f of the k0_2 target and passes it to onPlayerErrorChanged.
        // TaggedViewDispatcher sends the same field to onPlayerError instead.
        switch (tag) {
            case 0:
                k0_2 playbackInfo = (k0_2) target;
                Player.Listener playerListener = (Player.Listener) listener;
                playerListener.onPlayerErrorChanged(playbackInfo.f);
                break;
            default:
                // Other tags ignore target and call no listener method. They only cast the
                // listener, and getClass() throws if the listener is null.
                sn.b_2 anyListener = (sn.b_2) listener;
                anyListener.getClass();
        }
    }

    @Override
    public final void onDrawableLoaded(Drawable drawable) {
        MMContentFileViewerFragment fg = (MMContentFileViewerFragment) target;
        // The tag is not checked, so target must always be an MMContentFileViewerFragment here.
        MMContentFileViewerFragment.handleDrawableLoaded(fg, drawable);
    }

    @Override
    public final void onResult() {
        IMActivity activity = (IMActivity) target;
        // Unlike PlatformInfoAdapter.onResult, this passes the specific IMActivity instance to its
        // handler.
        IMActivity.handleSubscriptionAlertResult(activity);
    }

    @Override
    public final void run(UiElement element) {
        // Tag 4 expects a ZMFragment handled by SettingActivity, and tag 5 expects any Fragment
        // handled by ZmBaseMeetingBottomControlLayout. Every other tag expects a
        // ZMBaseMeetingOptionLayout.
        switch (tag) {
            case 4:
                ZMFragment zmFragment = (ZMFragment) target;
                SettingActivity.handleUiEvent(zmFragment, element);
                break;
            case 5:
                Fragment fragment = (Fragment) target;
                ZmBaseMeetingBottomControlLayout.handleUiEvent(fragment, element);
                break;
            default:
                ZMBaseMeetingOptionLayout optionLayout = (ZMBaseMeetingOptionLayout) target;
                ZMBaseMeetingOptionLayout.handleUiEvent(optionLayout, element);
                break;
        }
    }
}
