/*
 * Binds one target to seven view and player callbacks. Every callback except invoke casts target
 * to a single fixed type regardless of the tag, so an instance works only for the callback whose
 * expected type matches its target. Only invoke reads the tag, to choose between a player-error
 * call and a listener type check.
 */
package app.callbacks;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.Player;
import com.belrozo.annotate.popup.toolbarpopup.MenuListPopup;
import com.belrozo.videobox.fragment.NewVersionDialog;

import app.callbacks.k0_2;
import us.zoom.proguard.ItemListAdapter;
import us.zoom.proguard.OnAdapterItemClickListener;
import us.zoom.proguard.SimpleClickListener;
import us.zoom.proguard.UiElement;
import us.zoom.proguard.UiEventQueue;
import us.zoom.zimmsg.draft.MMDraftsScheduleFragment;
import us.zoom.zmsg.fragment.MMChatInputFragment;
import us.zoom.zmsg.view.mm.ScheduledMessageBannerController;
import us.zoom.zmsg.view.mm.ZMScheduledMessageBannerView;

public final class TaggedViewDispatcher implements
        gp.l_2.a_2,
        qq.b_2.e_2,
        OnAdapterItemClickListener,
        UiEventQueue.Action,
        SwipeRefreshLayout.OnRefreshListener,
        SimpleClickListener,
        ZMScheduledMessageBannerView.OnBannerClickListener {

    public TaggedViewDispatcher(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    public final int tag;
    public final Object target;

    @Override
    public final void onBannerClick(int index, View view) {
        ScheduledMessageBannerController controller = (ScheduledMessageBannerController) target;
        // The index and view are passed straight through to the controller's handler.
        ScheduledMessageBannerController.handleBannerClick(controller, index, view);
    }

    @Override
    public final void invoke(Object listener) {
        switch(tag) {
            case 0:
                k0_2 playbackInfo = (k0_2) target;
                Player.Listener playerListener = (Player.Listener) listener;
                // Tag 0 passes field f of the k0_2 target to onPlayerError.
                playerListener.onPlayerError(playbackInfo.f);
                break;
            default:
                // Any other tag leaves target unused and calls no listener method.
                sn.b_2 anyListener = (sn.b_2) listener;
                anyListener.getClass();
        }
    }

    @Override
    public final void onClick() {
        MMChatInputFragment fg = (MMChatInputFragment) target;
        // The tag is not consulted here, unlike TaggedActionDispatcher.onClick, which also targets
        // MMChatInputFragment but through performClickAction.
        MMChatInputFragment.handleClick(fg);
    }

    @Override
    public final void onItemClick(ItemListAdapter adapter, View view, int position) {
        MenuListPopup popup = (MenuListPopup) target;
        MenuListPopup.handleItemClick(popup, adapter, view, position);
    }

    @Override
    public final void onRefresh() {
        // SwipeRefreshLayout calls this on a refresh gesture, and target must be an
        // MMDraftsScheduleFragment.
        MMDraftsScheduleFragment fg = (MMDraftsScheduleFragment) target;
        MMDraftsScheduleFragment.handleRefresh(fg);
    }

    @Override
    public final void run(UiElement element) {
        // The tag is ignored, and target must be a NewVersionDialog.
        NewVersionDialog dialog = (NewVersionDialog) target;
        NewVersionDialog.handleUiEvent(dialog, element);
    }
}
