/*
 * Runnable that reports a failed intent-sender launch back to the registry as an ordinary activity
 * result that carries the exception.
 */
package androidx.activity;

import android.content.Intent;
import android.content.IntentSender;

public final class j_2 implements Runnable {
    public final ComponentActivity$a w;
    public final int u;
    public final IntentSender.SendIntentException v;

    public j_2(ComponentActivity$a activityResultRegistry, int requestCode, IntentSender.SendIntentException sendIntentException) {
        this.w = activityResultRegistry;
        this.u = requestCode;
        this.v = sendIntentException;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The exception travels as a Serializable extra under the fixed key, on an intent with the
        // fixed action.
        Intent putExtra = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", this.v);
        // Result code 0 is the value of Activity.RESULT_CANCELED.
        this.w.a(this.u, 0, putExtra);
    }
}
