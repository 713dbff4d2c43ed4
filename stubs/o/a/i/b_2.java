// Stands in for jsoup's HtmlTreeBuilder under its obfuscated name o.a.i.b_2; uses the real HtmlTreeBuilder.
package o.a.i;

import org.jsoup.parser.HtmlTreeBuilder;
import org.jsoup.parser.Parser;

public class b_2 extends m_2 {
    @Override
    public Parser a() {
        return new Parser(new HtmlTreeBuilder());
    }
}
