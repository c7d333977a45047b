/*
 * Starts the Spring Boot application either standalone through main or inside an external servlet
 * container, which calls configure instead.
 */
package com.melmevan;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.web.servlet.support.SpringBootServletInitializer;

/**
 * examples:
 * fa?id=31331
 * fcid?id=24339
 * fcinfo?id=24339
 *
 */
@SpringBootApplication
public class ArticleScraperWebApplication extends SpringBootServletInitializer {

	@Override
	protected SpringApplicationBuilder configure(SpringApplicationBuilder builder) {
		// Registers this class as the source, so a container-started context gets the same
		// annotated configuration and package scan as main.
		return builder.sources(ArticleScraperWebApplication.class);
	}

	public static void main(String[] args) {
		SpringApplication.run(ArticleScraperWebApplication.class, args);
	}
}
