/*
 * Listener whose three callbacks do nothing; BaseScraper uses it when a subclass supplies no
 * listener, so calls never hit null.
 */
package com.melmevan.listener;

import com.melmevan.bean.ArticleBean;

import org.jsoup.nodes.Document;

public class DefaultListener implements ScraperListener {

    @Override
    public void OnFetching(String url) {

    }

    @Override
    public void Fetched(ArticleBean articleBean, Document document) {

    }

    @Override
    public void Error(String msg, Exception e) {

    }
}
