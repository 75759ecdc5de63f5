package es.gob.torlelor.dniedroid.net.tool;

import android.content.Context;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * Parses a page the Cl@ve flow received, to find its forms.
 */
public class HTMLParser {

    private final String page;

    public HTMLParser(final String page, final Context context) {
        this.page = page;
    }

    public Document getDocument() {
        return Jsoup.parse(page);
    }
}
