/*
 * Holds one tweet: its id, text, author details, the date as text and a list of media entries,
 * each with a getter and a setter. It implements Serializable, so instances can be written with
 * Java serialization.
 */
package data;

import java.util.List;

public class TweetResultData implements java.io.Serializable {

    private String authorAccount;

    private String text, authorName, authorImageUrl, date;

    /**
     * Typed as List<Object>, so serializing throws NotSerializableException if the list or any
     * element in it is not serializable.
     */
    private List<Object> media;

    /**
     * A long, because tweet ids exceed the int range.
     */
    private long id;

    public String getAuthorAccount() {
        return authorAccount;
    }

    public String getAuthorImageUrl() {
        return authorImageUrl;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getDate() {
        return date;
    }

    public long getId() {
        return id;
    }

    public List<Object> getMedia() {
        return media;
    }

    public String getText() {
        return text;
    }

    public void setAuthorAccount(String authorAccount) {
        this.authorAccount = authorAccount;
    }

    public void setAuthorImageUrl(String authorImageUrl) {
        this.authorImageUrl = authorImageUrl;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMedia(List<Object> media) {
        this.media = media;
    }

    public void setText(String text) {
        this.text = text;
    }

}
