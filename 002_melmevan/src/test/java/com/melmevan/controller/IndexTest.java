/*
 * Exercises the app's HTTP routes through MockMvc in a full Spring Boot context, with every page
 * fetch going to a local HTTP server launched once before all tests. The address the server prints
 * becomes the bili.host property that BiliScraper.host() reads, so the routes' scrapers fetch from
 * it. Two further tests call BiliScraper directly with a mocked listener to check how failed
 * fetches are retried and reported.
 */
package com.melmevan.controller;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.melmevan.impl.BiliScraper;
import com.melmevan.listener.ScraperListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * Runs the routes against the stand-in site in stubs/, started here as a child process.
 */
@SpringBootTest
@AutoConfigureMockMvc
class IndexTest {

	/**
	 * Static so the static setup and teardown methods can share the one process across all tests.
	 */
	static Process site;

	@Autowired
	MockMvc mvc;

	@BeforeAll
	static void startSite() throws Exception {
		// Uses the running JVM's java launcher to run the server source file; the parent directory
		// is the working directory so stubs/ paths resolve there, port 0 lets the system choose a
		// free port, and stderr goes to the test output.
		site = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/BiliSite.java", "0")
				.directory(new File("..")).redirectError(ProcessBuilder.Redirect.INHERIT).start();
		// readLine blocks until the server prints its address, which it does only after starting,
		// so no test runs before it accepts connections.
		System.setProperty("bili.host", new BufferedReader(new InputStreamReader(site.getInputStream())).readLine());
	}

	@AfterAll
	static void stopSite() {
		// Without this, the child process could keep running after the tests finish.
		site.destroy();
	}

	@Test
	void index() throws Exception {
		mvc.perform(get("/")).andExpect(content().string("Scraper API is running[domain/fa(fcid)?id=]"));
	}

	@Test
	void fetchArticle() throws Exception {
		mvc.perform(get("/fa?id=31331"))
				.andExpect(jsonPath("$.articleUrl").value(System.getProperty("bili.host") + "/read/cv31331"))
				.andExpect(jsonPath("$.articleTitle").value("Reading the site"))
				.andExpect(jsonPath("$.articleAuthor").value("Mel"))
				.andExpect(jsonPath("$.articleContent").value("First paragraph. Second paragraph."));
	}

	@Test
	void fetchColumnIds() throws Exception {
		// The true flag makes the comparison strict: exactly these two ids, in this order.
		mvc.perform(get("/fcid?id=24339")).andExpect(content().json("[\"31332\",\"31331\"]", true));
	}

	@Test
	void fetchColumnInfo() throws Exception {
		mvc.perform(get("/fcinfo?id=24339")).andExpect(content().string("Notes on scraping\nTwo articles, newest first."));
	}

	@Test
	void missingArticleIsTriedAndReportedAsError() {
		ScraperListener listener = mock(ScraperListener.class);
		// With tries 3 the retry loop makes three attempts and rethrows the last failure; the
		// checks below expect one OnFetching and one Error call per attempt and no Fetched call.
		assertThrows(RuntimeException.class, () -> new BiliScraper(listener).fetchArticle("404", 3));
		verify(listener, times(3)).OnFetching(anyString());
		verify(listener, times(3)).Error(anyString(), any());
		verify(listener, never()).Fetched(any(), any());
	}

	@Test
	void missingReadlistIsReportedAsError() {
		ScraperListener listener = mock(ScraperListener.class);
		RuntimeException e = assertThrows(RuntimeException.class, () -> new BiliScraper(listener).fetchColumnInfo("404"));
		// A NullPointerException would also satisfy assertThrows, so this requires the failure to
		// come from something other than a null dereference.
		assertFalse(e instanceof NullPointerException);
		verify(listener).Error(anyString(), any());
	}
}
