/*
 * Plain mutable holder for one scraped article's address, title, author and text, filled through
 * its setters and read back through its getters.
 */
package com.melmevan.bean;

public class ArticleBean {

    /**
     * All four fields start null and stay null until their setters run; the setters accept any
     * value, null included, without checks.
     */
    private String articleUrl;
    private String articleTitle;
    private String articleAuthor;
    private String articleContent;

    public String getArticleUrl() {
        return articleUrl;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public String getArticleAuthor() {
        return articleAuthor;
    }

    public void setArticleAuthor(String articleAuthor) {
        this.articleAuthor = articleAuthor;
    }

    public String getArticleContent() {
        return articleContent;
    }

    public void setArticleContent(String articleContent) {
        this.articleContent = articleContent;
    }
}
