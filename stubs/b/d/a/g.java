// Stands in for com.bumptech.glide.RequestBuilder (Glide 4.11.0, obfuscated b.d.a.g): H/K = model and
// isModelSet (the code also writes them directly), t = load, a = apply, s = into.
package b.d.a;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.Target;

public class g<T> {

    public Object H;
    public boolean K;
    RequestBuilder<T> builder;

    g(RequestBuilder<T> builder) {
        this.builder = builder;
    }

    public g<T> t(Object model) {
        H = model;
        K = true;
        return this;
    }

    public g<T> a(b.d.a.p.a<?> options) {
        builder = builder.apply(options);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <Y extends b.d.a.p.h.a> Y s(Y target) {
        RequestBuilder<T> request = K ? builder.load(H) : builder;
        request.into((Target<T>) (Target<?>) target);
        return target;
    }
}
