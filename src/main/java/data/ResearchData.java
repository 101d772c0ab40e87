/*
 * Models one survey question together with its alternatives and its answer state. The nested
 * AnswerData holds each alternative's text, selected mark and percentage. The outer object keeps
 * those alternatives in a list, along with flags for multi-selection, whether the question was
 * answered, whether it takes a free-text answer and whether results are shown. Every field starts
 * with a non-null default, so a fresh object reads as an unanswered question with no alternatives.
 */
package data;

import java.util.ArrayList;
import java.util.List;

public class ResearchData {

    /**
     * id defaults to 0 here, unlike AnswerData's id, which starts at -1.
     */
    private int id, std = 0;

    private String question = "";

    private int coins = 0;

    private boolean multiSelection = false;

    private String groupTitle = "";

    private boolean answered = false;

    private boolean openResearch = false;

    private String openAnswerValue = "";

    private boolean showResults = false;

    private String img = "";

    /**
     * Starts as an empty, mutable ArrayList, so getAlternatives returns a list rather than null
     * unless setAlternatives is given null. The list is returned and stored as is, not copied.
     */
    private List<AnswerData> alternatives = new ArrayList<>();

    public static class AnswerData {

        /**
         * id starts at -1, so an alternative never given an id can be told apart. percentual is an
         * int, so shares are whole numbers.
         */
        private int id = -1, percentual = 0, std = 0;

        private String text = "";

        private boolean selected = false;

        public int getId() {
            return id;
        }

        public int getPercentual() {
            return percentual;
        }

        public int getStd() {
            return std;
        }

        public String getText() {
            return text;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPercentual(int percentual) {
            this.percentual = percentual;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setStd(int std) {
            this.std = std;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    public List<AnswerData> getAlternatives() {
        return alternatives;
    }

    public int getCoins() {
        return coins;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public int getId() { return id; }

    public String getImg() { return img; }

    public String getOpenAnswerValue() {
        return openAnswerValue;
    }

    public String getQuestion() {
        return question;
    }

    public int getStd() { return std; }

    public boolean isAnswered() {
        return answered;
    }

    public boolean isMultiSelection() {
        return multiSelection;
    }

    public boolean isOpenResearch() {
        return openResearch;
    }

    public boolean isShowResults() {
        return showResults;
    }

    public void setAlternatives(List<AnswerData> alternatives) {
        // Replaces the whole list reference. A null argument makes later getAlternatives calls
        // return null.
        this.alternatives = alternatives;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public void setId(int id) { this.id = id; }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMultiSelection(boolean multiSelection) {
        this.multiSelection = multiSelection;
    }

    public void setOpenAnswerValue(String openAnswerValue) {
        this.openAnswerValue = openAnswerValue;
    }

    public void setOpenResearch(boolean openResearch) {
        this.openResearch = openResearch;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setShowResults(boolean showResults) {
        this.showResults = showResults;
    }

    public void setStd(int std) { this.std = std; }
}
