/*
 * Runnable that hands an already available contract result to the result registry for one request
 * code. It either invokes the registered callback or stores the value for later.
 */
package androidx.activity;

public final class i_2 implements Runnable {
    public final ComponentActivity$a w;
    public final int u;
    public final contract.ResultContract.ImmediateResult v;

    public i_2(ComponentActivity$a activityResultRegistry, int requestCode, contract.ResultContract.ImmediateResult result) {
        this.w = activityResultRegistry;
        this.u = requestCode;
        this.v = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        androidx.activity.result.b_2 callback;
        Object obj = this.v.value;
        androidx.activity.result.f_2 registry = this.w;
        String str = (String) registry.a.get(this.u);
        // If no key is registered for this request code, the result is dropped silently.
        if (str == null) {
            return;
        }
        androidx.activity.result.f_2.a_2 entry = (androidx.activity.result.f_2.a_2) registry.e.get(str);
        // With no entry or no callback, the key is first removed from g and the value is then
        // stored in f under that key.
        if (entry == null || (callback = entry.a) == null) {
            registry.g.remove(str);
            registry.f.put(str, obj);
        } else if (registry.d.remove(str)) {
            callback.a(obj);
        }
    }
}
