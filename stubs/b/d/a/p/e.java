// Stands in for com.bumptech.glide.request.RequestOptions (Glide 4.11.0, obfuscated b.d.a.p.e).
package b.d.a.p;

public class e extends a<e> {
}
