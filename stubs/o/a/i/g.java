// Stands in for jsoup's Parser under its obfuscated name o.a.i.g; wraps the real org.jsoup.parser.Parser.
package o.a.i;

import org.jsoup.parser.Parser;

public class g {
    public final Parser a;

    public g(m_2 treeBuilder) {
        this.a = treeBuilder.a();
    }
}
