/*
 * Public-field summary of a survey group; id starts at -1 when unset.
 */
package data;

public class ResearchGroupData {

    public int id = -1, totalQuestions = 0, answeredQuestions = 0, coins = 0;

    public String img = "", title = "";
}
