// Stands in for jsoup's Document under its obfuscated name o.a.h.f; hands on to the real org.jsoup.nodes.Document.
package o.a.h;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class f extends h {
    public final Document b;

    public f(Document document) {
        super(document);
        this.b = document;
    }

    // findFirstElementByTagName(tag, node): the first element with that tag, depth first
    public h Q(String tag, h node) {
        Element element = node.a.getElementsByTag(tag).first();
        return element == null ? null : new h(element);
    }

    // head()
    public h R() {
        return new h(b.head());
    }

    // title()
    public String S() {
        return b.title();
    }
}
