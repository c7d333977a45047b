/*
 * Scrapes one article as a template. fetchArticle resolves a listener, downloads the page through
 * HttpUtil, fills an ArticleBean from the subclass hooks, and notifies the listener before and
 * after. Subclasses must supply the content and the listener; title and author return fixed
 * placeholders unless overridden.
 */
package com.melmevan.base;

import com.melmevan.bean.ArticleBean;
import com.melmevan.listener.DefaultListener;
import com.melmevan.listener.ScraperListener;
import com.melmevan.util.HttpUtil;

import java.io.IOException;
import java.util.Objects;

import org.jsoup.nodes.Document;

public abstract class BaseScraper {

    private ScraperListener listener;

    public final ArticleBean fetchArticle(String url){
        // The listener is asked for again on every call, so it can change between fetches; a null
        // falls back to the no-op DefaultListener.
        listener = setListener();
        if (listener == null) {
            listener = new DefaultListener();
        }

        listener.OnFetching(url);
        ArticleBean articleBean = new ArticleBean();
        articleBean.setArticleUrl(url);
        // A failed download throws here, so Fetched is never reported and no bean is returned.
        Document document = getDocument(url);
        articleBean.setArticleContent(setArticleContent(document));
        articleBean.setArticleTitle(setArticleTitle(document));
        articleBean.setArticleAuthor(setArticleAuthor(document));
        listener.Fetched(articleBean,document);
        return articleBean;
    }

    protected String setArticleTitle(Document document) {
        return "Unknown EssayTitle";
    }

    protected String setArticleAuthor(Document document) {
        return "Unknown EssayAuthor";
    }

    protected abstract String setArticleContent(Document document);

    /**
     * Reports a failure to the listener that fetchArticle set; called directly, it looks the
     * listener up itself.
     */
    protected Document getDocument(String url){
        try {
            return HttpUtil.get(url);
        } catch (IOException e) {
            if (listener == null) {
                listener = Objects.requireNonNullElse(setListener(), new DefaultListener());
            }
            listener.Error("getDocument Error, url: "+url,e);
            // The exception is rethrown unchecked after the listener sees it, so the failure still
            // reaches fetchArticle's caller.
            throw new RuntimeException(e);
        }
    }

    protected abstract ScraperListener setListener();

}
