/*
 * Discards both constructor arguments; invoke just casts the receiver to Target and calls
 * getClass.
 */
package app.handlers;

import gp.ResultListener;

public final class ParamCallback implements ResultListener.Action
{
    public ParamCallback(Target.Event event, int value) {}

    @Override
    public final void invoke(Object target) {
        ((Target) target).getClass();
    }
}
