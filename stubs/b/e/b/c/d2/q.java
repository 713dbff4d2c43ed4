// Stands in for ExoPlayer's DefaultBandwidthMeter (obfuscated b.e.b.c.d2.q): hands on to the real singleton.
package b.e.b.c.d2;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.TransferListener;

public final class q implements BandwidthMeter {
    private final DefaultBandwidthMeter meter;

    private q(DefaultBandwidthMeter meter) {
        this.meter = meter;
    }

    public static q j(Context context) {
        return new q(DefaultBandwidthMeter.getSingletonInstance(context));
    }

    public void b(EventListener listener) {
        meter.removeEventListener(listener);
    }

    @Override
    public long getBitrateEstimate() {
        return meter.getBitrateEstimate();
    }

    @Override
    public TransferListener getTransferListener() {
        return meter.getTransferListener();
    }

    @Override
    public void addEventListener(Handler handler, EventListener listener) {
        meter.addEventListener(handler, listener);
    }

    @Override
    public void removeEventListener(EventListener listener) {
        meter.removeEventListener(listener);
    }
}
