/*
 * Scraper callbacks: before fetching a URL, after building an article with its parsed page, and on
 * failure.
 */
package com.melmevan.listener;

import com.melmevan.bean.ArticleBean;

import org.jsoup.nodes.Document;

public interface ScraperListener {

    void OnFetching(String url);

    void Fetched(ArticleBean articleBean, Document document);

    void Error(String msg,Exception e);

}
