// Stand-in for Google Mobile Ads' LoadAdError (obfuscated b.e.b.d.a.m_2).
package b.e.b.d.a;

public class m_2 {
    public final int code;
    public final String message;

    public m_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadAdError{code=" + code + ", message=" + message + "}";
    }
}
