// Stands in for ExoPlayer's DefaultDataSourceFactory (obfuscated b.e.b.c.d2.s): hands on to the real one.
package b.e.b.c.d2;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public final class s implements DataSource.Factory {
    private final DefaultDataSourceFactory factory;

    public s(Context context) {
        factory = new DefaultDataSourceFactory(context);
    }

    public s(Context context, String userAgent) {
        factory = new DefaultDataSourceFactory(context, userAgent);
    }

    @Override
    public DataSource createDataSource() {
        return factory.createDataSource();
    }
}
