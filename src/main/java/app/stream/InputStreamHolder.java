/*
 * Holds one input stream reference in a final field set at construction.
 */
package app.stream;

import java.io.InputStream;

public final class InputStreamHolder {
    public final InputStream stream;

    public InputStreamHolder(InputStream stream) {
        this.stream = stream;
    }
}
