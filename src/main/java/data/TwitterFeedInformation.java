/*
 * Keeps Twitter feed state in static fields shared by the whole process: a bearer token, three
 * query strings and two lists of tweets, one for Inf and one for Sup. All access goes through
 * static getters and setters. HasFeedInf and HasFeedSup report whether the matching list holds any
 * tweet.
 */
package data;

import java.util.ArrayList;
import java.util.List;

/**
 * Guarda os dados do twitter.
 */
public class TwitterFeedInformation {

    /**
     * Starts as an empty string and is shared by every caller of this class.
     */
    private static String bearerToken = "";

    private static String queryInf = "";

    private static String queryNext = "";

    private static String querySup = "";

    /**
     * Both lists start empty, so the Has methods return false instead of throwing. Passing null to
     * setTweetsInf or setTweetsSup makes the matching Has method throw NullPointerException.
     */
    private static List<TweetResultData> tweetsInf = new ArrayList<>();

    private static List<TweetResultData> tweetsSup = new ArrayList<>();

    public static boolean HasFeedInf() {
        return !getTweetsInf().isEmpty();
    }

    public static boolean HasFeedSup() {
        return !getTweetsSup().isEmpty();
    }

    public static String getBearerToken() {
        return bearerToken;
    }

    public static String getQueryInf() {
        return queryInf;
    }

    public static String getQueryNext() {
        return queryNext;
    }

    public static String getQuerySup() {
        return querySup;
    }

    public static List<TweetResultData> getTweetsInf() {
        return tweetsInf;
    }

    public static List<TweetResultData> getTweetsSup() {
        return tweetsSup;
    }

    public static void setBearerToken(String bearerToken) {
        TwitterFeedInformation.bearerToken = bearerToken;
    }

    public static void setQueryInf(String queryInf) {
        TwitterFeedInformation.queryInf = queryInf;
    }

    public static void setQueryNext(String queryNext) {
        TwitterFeedInformation.queryNext = queryNext;
    }

    public static void setQuerySup(String querySup) {
        TwitterFeedInformation.querySup = querySup;
    }

    public static void setTweetsInf(List<TweetResultData> tweetsInf) {
        TwitterFeedInformation.tweetsInf = tweetsInf;
    }

    public static void setTweetsSup(List<TweetResultData> tweetsSup) {
        TwitterFeedInformation.tweetsSup = tweetsSup;
    }

}
