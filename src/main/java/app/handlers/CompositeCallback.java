/*
 * Discards its constructor arguments; invoke only casts the receiver to Target and calls getClass,
 * failing on null or another type.
 */
package app.handlers;

import gp.ResultListener;

import dp.SelectionSettings;
import ro.FormatGroupList;

public final class CompositeCallback implements ResultListener.Action
{
    public CompositeCallback(Target.Event event, FormatGroupList groups, SelectionSettings settings) {}

    @Override
    public final void invoke(Object target) {
        ((Target) target).getClass();
    }
}
