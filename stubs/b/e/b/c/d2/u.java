// Stands in for ExoPlayer's DefaultHttpDataSourceFactory (obfuscated b.e.b.c.d2.u): hands on to the real
// DefaultHttpDataSource.Factory.
package b.e.b.c.d2;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

public final class u extends HttpDataSource.BaseFactory {
    private final String userAgent;
    private final TransferListener listener;

    public u(String userAgent, TransferListener listener) {
        this.userAgent = userAgent;
        this.listener = listener;
    }

    @Override
    protected HttpDataSource createDataSourceInternal(HttpDataSource.RequestProperties properties) {
        return new DefaultHttpDataSource.Factory().setUserAgent(userAgent).setTransferListener(listener)
                .setDefaultRequestProperties(properties.getSnapshot()).createDataSource();
    }
}
