// Stands in for com.bumptech.glide.request.transition.Transition (Glide 4.11.0, obfuscated b.d.a.p.i.b_2);
// no callback reads it, so the targets receive null.
package b.d.a.p.i;

public interface b_2 {
}
