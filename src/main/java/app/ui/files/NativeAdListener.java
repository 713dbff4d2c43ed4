/*
 * Keeps no state: the fragment argument is dropped and r does nothing.
 */
package app.ui.files;

public class NativeAdListener extends b.e.b.d.a.c {

    public NativeAdListener(RecordingsFragment baseFragment) {
    }

    @Override
    public void r(b.e.b.d.a.m_2 p0) {
    }
}
