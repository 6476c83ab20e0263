package bean;

/**
 * One piece of a cloze sentence: type "0" a plain word, "1" a blank whose right word is answer and
 * whose filled word is input, "2" a line break.
 */
public class AnswerItem {
    public String answer;
    public String input = "";
    public String type;
}
