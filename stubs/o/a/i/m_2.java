// Stands in for jsoup's TreeBuilder under its obfuscated name o.a.i.m_2; parsing is done by the real jsoup Parser.
package o.a.i;

import org.jsoup.parser.Parser;

import java.io.Reader;

import o.a.h.f;

public abstract class m_2 {
    // a real jsoup Parser over the matching real tree builder
    public abstract Parser a();

    // parse(reader, baseUri, parser)
    public f d(Reader input, String baseUri, g parser) {
        return new f(parser.a.parseInput(input, baseUri));
    }
}
