/*
 * Carries four string fields, an id plus display, call-to-action and video source values, each
 * read and written through a matching getter and setter with no checks.
 */
package data;

public class InstagramData {
    /**
     * All four fields start null and stay null until their setter is called.
     */
    private String id;
    private String display_url;
    private String story_cta_url;
    private String video_src;

    public String getDisplay_url() {
        return display_url;
    }

    public String getId() {
        return id;
    }

    public String getStory_cta_url() {
        return story_cta_url;
    }

    public String getVideo_src() {
        return video_src;
    }

    public void setDisplay_url(String display_url) {
        this.display_url = display_url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStory_cta_url(String story_cta_url) {
        this.story_cta_url = story_cta_url;
    }

    public void setVideo_src(String video_src) {
        this.video_src = video_src;
    }
}
