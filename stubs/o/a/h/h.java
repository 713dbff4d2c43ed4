// Stands in for jsoup's Element under its obfuscated name o.a.h.h; hands on to the real org.jsoup.nodes.Element.
package o.a.h;

import org.jsoup.nodes.Element;

import java.util.ArrayList;

public class h {
    public final Element a;

    public h(Element element) {
        this.a = element;
    }

    // outerHtml()
    public String s() {
        return a.outerHtml();
    }

    // select(cssQuery)
    public ArrayList<h> N(String cssQuery) {
        ArrayList<h> list = new ArrayList<>();
        for (Element element : a.select(cssQuery)) {
            list.add(new h(element));
        }
        return list;
    }

    // attr(key)
    public String c(String key) {
        return a.attr(key);
    }
}
