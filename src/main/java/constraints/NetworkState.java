/*
 * Immutable snapshot of four network flags with value equality, a hash and a readable form.
 */
package constraints;

public final class NetworkState {
    public final boolean connected;
    public final boolean validated;
    public final boolean metered;
    public final boolean notRoaming;

    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        connected = isConnected;
        validated = isValidated;
        metered = isMetered;
        notRoaming = isNotRoaming;
    }

    @Override
    public final boolean equals(Object o) {
        boolean result = true;
        if (this == o) return true;
        // instanceof is false for null, so null and other types compare unequal without a cast.
        if (!(o instanceof NetworkState)) return false;
        NetworkState that = (NetworkState) o;
        if (this.connected != that.connected ||
            this.validated != that.validated ||
            this.metered != that.metered ||
            this.notRoaming != that.notRoaming) {
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Each flag gets its own hex digit (1, 16, 256, 4096), so all 16 combinations hash
        // differently; connected and metered alone give 257.
        int hashCode = connected ? 1 : 0;
        if (validated) hashCode += 16;
        if (metered) hashCode += 256;
        if (notRoaming) hashCode += 4096;
        return hashCode;
    }

    @Override
    public final String toString() {
        String formatter = "[ Connected=%b Validated=%b Metered=%b NotRoaming=%b ]";
        Object[] argArray = new Object[4];
        argArray[0] = connected;
        argArray[1] = validated;
        argArray[2] = metered;
        argArray[3] = notRoaming;
        // For example "[ Connected=true Validated=false Metered=false NotRoaming=true ]".
        return String.format(formatter, argArray);
    }
}
