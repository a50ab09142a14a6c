/*
 * Discards its int, long and event arguments; invoke only casts the receiver to Target and calls
 * getClass.
 */
package app.handlers;

import gp.ResultListener;

public final class TimedCallback implements ResultListener.Action
{
    public TimedCallback(int value, long amount, Target.Event event) {}

    @Override
    public final void invoke(Object target) {
        ((Target) target).getClass();
    }
}
