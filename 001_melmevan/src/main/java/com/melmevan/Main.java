/*
 * Holds the program entry point and also implements the scraper callbacks, but main and all three
 * callbacks have empty bodies, so nothing runs.
 */
package com.melmevan;

import com.melmevan.bean.ArticleBean;
import com.melmevan.listener.ScraperListener;

import org.jsoup.nodes.Document;

public class Main implements ScraperListener {
    public static void main(String[] args) {

    }

    @Override
    public void OnFetching(String url) {

    }

    @Override
    public void Fetched(ArticleBean articleBean, Document document) {

    }

    @Override
    public void Error(String message, Exception e) {

    }
}
