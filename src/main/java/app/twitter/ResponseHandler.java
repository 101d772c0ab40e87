/*
 * Turns JSON responses into lists for a repository callback, with type picking how the Object
 * field is read and which callback is called. Both branches copy a Gson-parsed array into an
 * ArrayList and hand over null when it is empty or absent. The tweet branch reports null on every
 * failure it handles, while the badge branch calls back only when parsing succeeds.
 */
package app.twitter;

import app.player.JsonCallback;

import com.google.gson.Gson;

import data.BadgeData;
import data.TweetResultData;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import repository.badges.BadgeRepository$AsyncResponse;
import repository.twitter.TwitterRepository$AsyncResponse;

/**
 * One handler serves two requests. Type 0 delivers badges to a BadgeRepository$AsyncResponse;
 * other types deliver tweets to a TwitterRepository$AsyncResponse, both held in callbackTarget.
 */
public final class ResponseHandler extends JsonCallback {
   public int retryCount;
   public final int type;
   public Object callbackTarget;
   /** The team whose timeline a request asks for. */
   public int homeId;

      public ResponseHandler(int type) {
         super();
         this.type = type;
      }

      private final void onEmptyResponse(int statusCode, int errorCode, JSONObject options) {
      }

      @Override
      public final void onError(int statusCode, int errorCode, JSONObject obj) {
         // Errors reach only the tweet callback, as a null list; a badge request gets no callback
         // on error.
         switch (this.type) {
            case 0:
               break;
            default:
               ((TwitterRepository$AsyncResponse) this.callbackTarget).onTweetsLoaded(null);
               break;
         }
      }

      @Override
      public final void onSuccess(int responseCode, int statusCode, JSONObject data) {
         switch (this.type) {
            case 0:
               // Badges need responseCode 0, an Object field and statusCode 200; if any check
               // fails, or reading itens throws, the method returns without calling back.
               if (responseCode == 0 && data.has("Object")) {
                  if (statusCode == 200) {
                     try {
                        BadgeData[] badges = (BadgeData[]) (new Gson()).fromJson(
                                data.getJSONObject("Object").getString("itens"), BadgeData[].class);
                        // An empty array and a null parse result both arrive as null, so the
                        // callback never receives an empty list.
                        if (badges != null && badges.length > 0) {
                           ArrayList<BadgeData> badgesList = new ArrayList<>(Arrays.asList(badges));
                           ((BadgeRepository$AsyncResponse) this.callbackTarget).onBadgesLoaded(badgesList);
                        } else {
                           ((BadgeRepository$AsyncResponse) this.callbackTarget).onBadgesLoaded(null);
                        }
                        return;
                     } catch (JSONException e) {
                        e.printStackTrace();
                     }
                  }
               }
               break;
            default:
               // A nonzero responseCode makes no callback; with 0, a missing Object, a
               // JSONException or no items all give null.
               if (responseCode == 0) {
                  if (data.has("Object")) {
                     try {
                        // Tweets are read from items, while badges above use itens.
                        TweetResultData[] tweets = (TweetResultData[]) (new Gson()).fromJson(data.getJSONObject("Object").getString("items"), TweetResultData[].class);
                        if (tweets != null && tweets.length > 0) {
                              ArrayList<TweetResultData> responses = new ArrayList<>(Arrays.asList(tweets));
                              ((TwitterRepository$AsyncResponse) this.callbackTarget).onTweetsLoaded(responses);
                           } else {
                              ((TwitterRepository$AsyncResponse) this.callbackTarget).onTweetsLoaded(null);
                           }
                     } catch (JSONException e) {
                        e.printStackTrace();
                        ((TwitterRepository$AsyncResponse) this.callbackTarget).onTweetsLoaded(null);
                     }
                  } else {
                     ((TwitterRepository$AsyncResponse) this.callbackTarget).onTweetsLoaded(null);
                  }
               }
               break;
         }
      }
   }
