/*
 * Producer that calls ComponentActivity.f with the stored activity on every invoke, without
 * caching the result.
 */
package androidx.activity;

public final class f_2 implements function.Producer {
    public final ComponentActivity u;

    public f_2(ComponentActivity componentActivity) {
        this.u = componentActivity;
    }

    @Override // function.Producer
    public final Object invoke() {
        return ComponentActivity.f(this.u);
    }
}
