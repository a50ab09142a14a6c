/*
 * Stores a kind code, an owner and an argument. onDone passes the owner as a greeting activity,
 * the argument as a String and the outcome to SipMyGreetingActivity.handleOutcome.
 */
package app.handlers;

import com.belrozo.videobox.view.sip.videomail.SipMyGreetingActivity;

import gp.ResultListener;

import us.zoom.proguard.Callbacks;
import us.zoom.proguard.Outcome;

public final class SwitchCallback implements ResultListener.Action, Callbacks.DoneListener
{
    public SwitchCallback(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }


    public final int kind;
    public final Object owner;
    public final Object argument;


    @Override
    public final void invoke(Object receiver) {
        // Both branches run the same cast-and-getClass check, so kind changes nothing here.
        switch (kind) {
            case 0:
                ((Target) receiver).getClass();
                break;
            default:
                ((Target) receiver).getClass();
                break;
        }
    }

    @Override
    public final void onDone(Outcome outcome) {
        // argument must be a String or null, or a ClassCastException follows.
        String file = (String) this.argument;
        SipMyGreetingActivity.handleOutcome((SipMyGreetingActivity) this.owner, file, outcome);
    }
}
