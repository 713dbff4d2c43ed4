// Stands in for ExoPlayerLibraryInfo (obfuscated b.e.b.c.o0): the real user agent and registered modules.
package b.e.b.c;

import com.google.android.exoplayer2.ExoPlayerLibraryInfo;

public final class o0 {
    public static final String a_4 = ExoPlayerLibraryInfo.DEFAULT_USER_AGENT;
    public static String c = ExoPlayerLibraryInfo.registeredModules();
}
