/*
 * Delivers one fixed device volume and mute state, captured at construction, to each
 * Player.Listener passed to invoke, and it can be reused for many listeners.
 */
package app.callbacks;

import com.google.android.exoplayer2.Player;

public final class VolumeMuteListener implements gp.l_2.a_2 {

    public VolumeMuteListener(int volume, boolean muted) {
        this.volume = volume;
        this.muted = muted;
    }

    public final int volume;
    public final boolean muted;

    @Override
    public final void invoke(Object listener) {
        Player.Listener playerListener = (Player.Listener) listener;
        playerListener.onDeviceVolumeChanged(volume, muted);
    }
}
