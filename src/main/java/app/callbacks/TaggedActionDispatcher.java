/*
 * Adapts one stored target object to eight callback interfaces, so that a single instance can be
 * handed to whichever API needs a listener. Most callbacks cast target to the one type they expect
 * and pass it, together with the callback's arguments, to a handler on that type. A target of the
 * wrong type therefore throws ClassCastException only when that callback fires. Only run, invoke
 * and onClick read the tag, and both fields are final, so the pairing never changes.
 */
package app.callbacks;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.Player;
import com.belrozo.videobox.conference.ui.view.ZmBaseMeetingBottomControlLayout;
import com.belrozo.videobox.fragment.MyProfileFragment;
import com.belrozo.videobox.fragment.adapter.SigninHistoryAdapter;
import com.belrozo.videobox.view.schedule.ZMBaseMeetingOptionLayout;
import com.belrozo.videobox.view.sip.SipCallIndicatorStatusView;
import com.belrozo.videobox.view.sip.SipUiEventTarget;

import us.zoom.proguard.ClickActionHost;
import us.zoom.proguard.DataFlowFilters;
import us.zoom.proguard.IndicatorStatus;
import us.zoom.proguard.IndicatorStatusSource;
import us.zoom.proguard.MessageItemAction;
import us.zoom.proguard.OnMessageItemActionListener;
import us.zoom.proguard.ReactionDetailAdapter;
import us.zoom.proguard.SigninHistoryFragment;
import us.zoom.proguard.SimpleClickListener;
import us.zoom.proguard.UiElement;
import us.zoom.proguard.UiEventQueue;
import us.zoom.proguard.UiEventTarget;
import us.zoom.zmsg.dataflow.DataFlowMessage;
import us.zoom.zmsg.dataflow.DataFlowObserver;
import us.zoom.zmsg.fragment.MMChatInputFragment;
import us.zoom.zmsg.photopicker.PhotoPickerActivity;
import us.zoom.zmsg.view.mm.MMMessageItem;

/**
 * Forwards several kinds of callbacks to a single target; the tag given at construction
 * selects which target method is called where one interface serves several targets.
 */

public final class TaggedActionDispatcher implements
        gp.l_2.a_2,
        qq.b_2.d_2,
        UiEventQueue.Action,
        DataFlowFilters.Predicate,
        SigninHistoryAdapter.OnItemSelectedListener,
        OnMessageItemActionListener,
        SimpleClickListener,
        IndicatorStatusSource.Listener {

    /**
     * Arguments arrive in the order target, then tag. An unlisted tag falls to the default branch
     * of whichever switch reads it.
     */
    public TaggedActionDispatcher(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    public final int tag;
    public final Object target;

    @Override
    public final void run(UiElement element) {
        // Tags 3, 4, 5, 7 and 8 each select a target type. Every other tag, including 0 and 6,
        // treats the target as a PhotoPickerActivity, so pairing such a tag with another target
        // type throws ClassCastException.
        switch(tag) {
            case 3:
                // Tag 3 uses handlePendingUiEvent on the bottom control layout, while
                // TaggedDispatcher with tag 5 calls handleUiEvent on the same layout class.
                Fragment zmFragment = (Fragment) target;
                ZmBaseMeetingBottomControlLayout.handlePendingUiEvent(zmFragment, element);
                break;
            case 4:
                MyProfileFragment fragment1 = (MyProfileFragment) target;
                MyProfileFragment.handleUiEvent(fragment1, element);
                break;
            case 5:
                ZMBaseMeetingOptionLayout optionLayout = (ZMBaseMeetingOptionLayout) target;
                ZMBaseMeetingOptionLayout.handlePendingUiEvent(optionLayout, element);
                break;
            case 7:
                SipUiEventTarget sipTarget = (SipUiEventTarget) target;
                SipUiEventTarget.handleUiEvent(sipTarget, element);
                break;
            case 8:
                UiEventTarget eventTarget = (UiEventTarget) target;
                UiEventTarget.handleUiEvent(eventTarget, element);
                break;
            default:
                PhotoPickerActivity photoPickerActivity = (PhotoPickerActivity) target;
                PhotoPickerActivity.handleUiEvent(photoPickerActivity, element);
        }
    }

    @Override
    public final void invoke(Object listener) {
        // Only tag 0 uses target, which it treats as a DeviceInfo and hands to the listener's
        // onDeviceInfoChanged.
        switch (tag) {
            case 0:
                DeviceInfo deviceInfo = (DeviceInfo) target;
                Player.Listener playerListener = (Player.Listener) listener;
                playerListener.onDeviceInfoChanged(deviceInfo);
                break;
            default:
                // For any other tag, target is ignored and no listener method runs. The listener
                // is only cast to sn.b_2, and getClass() then throws NullPointerException if the
                // listener is null.
                sn.b_2 anyListener = (sn.b_2) listener;
                anyListener.getClass();
        }
    }

    @Override
    public final boolean apply(Object message) {
        // The tag is ignored, and the result is whatever DataFlowObserver.acceptMessage decides
        // for this observer and message. The message must be a DataFlowMessage.
        DataFlowObserver ObserverMessenger = (DataFlowObserver) target;
        return DataFlowObserver.acceptMessage(ObserverMessenger, (DataFlowMessage) message);
    }

    @Override
    public final void onClick() {
        // Tag 11 selects a ClickActionHost. Any other tag treats target as an MMChatInputFragment
        // and calls its own performClickAction method rather than a static handler.
        if (tag == 11) {
            ClickActionHost host = (ClickActionHost) target;
            ClickActionHost.handleClick(host);
        } else {
            MMChatInputFragment fg1 = (MMChatInputFragment) target;
            fg1.performClickAction();
        }
    }

    @Override
    public final void onIndicatorStatusChanged(IndicatorStatus status) {
        // The tag is ignored, and target must be a SipCallIndicatorStatusView.
        SipCallIndicatorStatusView view = (SipCallIndicatorStatusView) target;
        SipCallIndicatorStatusView.handleIndicatorStatus(view, status);
    }

    @Override
    public final void onMessageItemAction(MMMessageItem item, MessageItemAction action) {
        // The tag is ignored, and target must be a ReactionDetailAdapter.
        ReactionDetailAdapter adapter = (ReactionDetailAdapter) target;
        ReactionDetailAdapter.handleMessageItemAction(adapter, item, action);
    }

    @Override
    public final void onItemSelected(boolean selected, String text, int position) {
        // The selection flag, text and position are forwarded unchanged and in the same order.
        SigninHistoryFragment fragment = (SigninHistoryFragment) target;
        SigninHistoryFragment.handleHistoryItemSelected(fragment, selected, text, position);
    }
}
