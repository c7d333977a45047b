/*
 * Fetches a URL with jsoup's default settings and parses it; failures surface as IOException.
 */
package com.melmevan.util;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class HttpUtil {
    public static Document get(String url) throws IOException {
        return Jsoup.connect(url).get();
    }
}
