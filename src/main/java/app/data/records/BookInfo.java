/*
 * Holds a book's descriptive text fields as a mutable record. It is filled through the no-argument
 * or code-only constructor and the setters, and toString renders it as one string.
 */
package app.data.records;

import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;

public class BookInfo {

    /**
     * Set by the single-argument constructor or setCode; stays null after the no-argument
     * constructor until set.
     */
    public String code;
    public String title;
    public String edition;
    public String genre;
    public String author;
    public String language;
    public String format;
    public String summary;

    /**
     * Leaves every field null, so toString prints the text null for each value no setter has
     * filled.
     */
    public BookInfo() {
        // empty
    }
    public BookInfo(String code) {
        this.code = code;
    }

    public void setEdition(String edition) {
        this.edition = edition;
    }

    public String getTitle() {
        return title;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getEdition() {
        return edition;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getAuthor() {
        return author;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public String getGenre() {
        return genre;
    }

    public String getCode() {
        return code;
    }

    public String getLanguage() {
        return language;
    }

    public String getFormat() {
        return format;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    @Override
    public String toString() {
        // A label from StringDecoder or StringDecoder2 precedes each field, and a single quote
        // follows it. A null field is concatenated as null, and a closing brace ends the string.
        return StringDecoder.decode(new byte[]{}, 162)+code+'\''+StringDecoder.decode(new byte[]{}, 224)+title+'\''+StringDecoder.decode(new byte[]{}, 188)+edition+'\''+StringDecoder2.decode(new byte[]{}, 60)+author+'\''+StringDecoder2.decode(new byte[]{}, 99)+genre+'\''+StringDecoder2.decode(new byte[]{}, 153)+language+'\''+StringDecoder.decode(new byte[]{}, 213)+format+'\''+StringDecoder.decode(new byte[]{}, 251)+summary+'\''+'}';
    }
}
