// Stands in for ExoPlayer's DefaultExtractorsFactory (obfuscated b.e.b.c.w1.f): hands on to the real one.
package b.e.b.c.w1;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.List;
import java.util.Map;

public final class f implements ExtractorsFactory {
    private final DefaultExtractorsFactory factory = new DefaultExtractorsFactory();

    @Override
    public Extractor[] createExtractors() {
        return factory.createExtractors();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
        return factory.createExtractors(uri, responseHeaders);
    }
}
