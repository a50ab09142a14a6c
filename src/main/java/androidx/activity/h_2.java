/*
 * Context-ready callback bound to an activity. Case 0 forwards the context to ComponentActivity.e,
 * and any other case forwards it to s_2.i.
 */
package androidx.activity;

import android.content.Context;

public final class h_2 implements lifecycle.ContextListener {
    public final int a;
    public final ComponentActivity b;

    public h_2(ComponentActivity componentActivity, int i) {
        this.a = i;
        this.b = componentActivity;
    }

    @Override // lifecycle.ContextListener
    public final void onContextReady(Context context) {
        int id = this.a;
        ComponentActivity componentActivity = this.b;
        switch (id) {
            case 0:
                ComponentActivity.e(componentActivity, context);
                return;
            default:
                // The stored activity must actually be an s_2. Otherwise the cast throws
                // ClassCastException when the context arrives.
                androidx.fragment.app.s_2.i((androidx.fragment.app.s_2) componentActivity, context);
                return;
        }
    }
}
