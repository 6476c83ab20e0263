package speech.evaluation;

import java.util.ArrayList;

/**
 * 评测结果，也作为其他评测结果的基类
 */
public class EvaluationResult {
    // 评测语言
    public String language;
    //评测题型
    public String category;
    // 评测内容
    public String text;
    // 时长
    public int duration;
    // 总评分
    public float totalScore;
    /**
     * misread and exceptInfo are printed only by the non-Chinese sentence output.
     */
    public boolean misread;
    public String exceptInfo;

    // 句子信息
    public ArrayList<Sentence> sentences;
    // 专词
    public int wordIndex;
    // 专句
    public int sentenceIndex;

}
