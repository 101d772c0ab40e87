/*
 * Describes an opt-in screen: id, image, text, call-to-action labels, return screen texts, terms,
 * cpf flags, a completed flag and a nested OptInReturnCTA. Only return_cta has a setter; every
 * other field exposes just a getter.
 */
package data;

public class OptInData {
    /**
     * Numeric fields start at -1 and strings at "", so -1 and an empty string mark values that
     * were never filled.
     */
    private int id = -1;
    private String img = "";
    private String text = "";
    private String terms_cta = "";
    private String approve_cta = "";
    private String return_img = "";
    private String return_title = "";
    private String return_msg = "";
    private String embed = "";
    private String accept_title = "";
    private String terms = "";
    private String confirm_title = "";
    /**
     * The cpf flags and completed are ints, not booleans, and nothing in this class maps them to
     * true or false.
     */
    private int is_cpf_hidden = -1;
    private int is_cpf_required = -1;
    private int completed = -1;
    /**
     * Null by default, so callers of getReturn_cta must handle a missing call to action.
     */
    private OptInReturnCTA return_cta = null;

    public String getAccept_title() {
        return accept_title;
    }

    public String getApprove_cta() {
        return approve_cta;
    }

    public int getCompleted() {
        return completed;
    }

    public String getConfirm_title() {
        return confirm_title;
    }

    /**
     * Returns the embed field under a different getter name.
     */
    public String getEmbedType() {
        return embed;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getIs_cpf_hidden() {
        return is_cpf_hidden;
    }

    public int getIs_cpf_required() {
        return is_cpf_required;
    }

    public OptInReturnCTA getReturn_cta() {
        return return_cta;
    }

    public String getReturn_img() {
        return return_img;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public String getReturn_title() {
        return return_title;
    }

    public String getTerms() {
        return terms;
    }

    public String getTerms_cta() {
        return terms_cta;
    }

    public String getText() {
        return text;
    }

    public void setReturn_cta(OptInReturnCTA return_cta) {
        this.return_cta = return_cta;
    }
}
