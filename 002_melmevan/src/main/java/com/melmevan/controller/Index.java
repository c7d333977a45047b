package com.melmevan.controller;

import com.melmevan.bean.ArticleBean;
import com.melmevan.impl.BiliScraper;
import com.melmevan.listener.ScraperListener;

import org.jsoup.nodes.Document;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class Index implements ScraperListener {

	@RequestMapping(path = "/fa",produces = "application/json; charset=utf-8")
	public ArticleBean fetchArticle(@RequestParam("id") String id) {
		// A fresh scraper is built per request, with a new Index as listener; its callbacks are
		// empty, so progress and errors reported through it are dropped.
		// At most 5 tries.
		return new BiliScraper(new Index()).fetchArticle(id,5);
	}

	@RequestMapping("/fcid")
	public static String[] fetchColumnIds(@RequestParam("id") String id) {
		// The id is appended after the "rl" prefix, so callers pass only the readlist number.
		return new BiliScraper(new Index()).fetchIdsOfColumn(BiliScraper.host() + "/read/readlist/rl" + id);
	}
	@RequestMapping("/fcinfo")
	public static String fetchColumnInfo(@RequestParam("id") String id) {
		return new BiliScraper(new Index()).fetchColumnInfo(id);
	}
	
	@RequestMapping("/")
	public String home() {
		return "Scraper API is running[domain/fa(fcid)?id=]";
	}
	
	/**
	 * These listener methods do nothing.
	 */
	@Override
	public void OnFetching(String url) {
	}

	@Override
	public void Fetched(ArticleBean articleBean,Document document) {
	}

	@Override
	public void Error(String message, Exception e) {
	}

}
