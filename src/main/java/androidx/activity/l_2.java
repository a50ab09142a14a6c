/*
 * Static wrapper that applies a line-break configuration to a StaticLayout builder, mutating the
 * builder in place.
 */
package androidx.activity;

import android.graphics.text.LineBreakConfig;
import android.text.StaticLayout;

public final class l_2 {
    public static void c(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        builder.setLineBreakConfig(lineBreakConfig);
    }
}
