/*
 * Reads articles and readlists from a configurable host by building page addresses from numeric
 * ids and pulling fields out of the parsed HTML with CSS selectors. BaseScraper drives the fetch,
 * and this class supplies the selectors for title, author and body through the overridden hooks,
 * plus the listener it was built with. The host is looked up on every request, so changing the
 * bili.host property redirects all later fetches.
 */
package com.melmevan.impl;

import com.melmevan.base.BaseScraper;
import com.melmevan.bean.ArticleBean;
import com.melmevan.listener.ScraperListener;

import org.jsoup.nodes.Document;

public class BiliScraper extends BaseScraper {

    private final ScraperListener listener;

    public BiliScraper(ScraperListener listener) {
        this.listener = listener;
    }

    /**
     * The site's address, from the system property bili.host.
     */
    public static String host() {
        // Read on each call, not cached, so a property set after the class loads still takes
        // effect.
        return System.getProperty("bili.host", "https://www.bilibili.com");
    }

    /**
     * Tries the article's page up to tries times; the last failure goes up.
     */
    public ArticleBean fetchArticle(String id, int tries) {
        // Only RuntimeException is retried; with tries 3, failures at i=1 and i=2 are swallowed
        // and the one at i=3 is rethrown, and tries of 0 or 1 gives a single attempt.
        for (int i = 1; ; i++) {
            try {
                return fetchArticle(host() + "/read/cv" + id);
            } catch (RuntimeException e) {
                if (i >= tries) {
                    throw e;
                }
            }
        }
    }

    public String[] fetchIdsOfColumn(String url) {
        // Links are kept in document order, duplicates included, and each href is reduced to its
        // digits, so "/read/cv31331?from=x" yields "31331".
        return getDocument(url).select("a[href~=/read/cv\\d+]").stream()
                .map(a -> a.attr("href").replaceAll(".*/read/cv(\\d+).*", "$1"))
                .toArray(String[]::new);
    }

    public String fetchColumnInfo(String id) {
        Document document = getDocument(host() + "/read/readlist/rl" + id);
        // The heading and summary texts are joined by a newline; an absent element contributes an
        // empty string.
        return document.select("h1").text() + "\n" + document.select(".summary").text();
    }

    @Override
    protected String setArticleTitle(Document document) {
        return document.select("h1.title").text();
    }

    @Override
    protected String setArticleAuthor(Document document) {
        return document.select(".up-name").text();
    }

    @Override
    protected String setArticleContent(Document document) {
        return document.select("#read-article-holder").text();
    }

    @Override
    protected ScraperListener setListener() {
        return listener;
    }
}
