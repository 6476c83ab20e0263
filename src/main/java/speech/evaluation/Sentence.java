package speech.evaluation;

import java.util.ArrayList;

/**
 * 句子，也就是朗读的文字内容
 */
public class Sentence {
    // 评测内容，可能是文字、数字等
    public String text;
    // 重音
    public int stress;
    // 朗读的分数
    public float score;
    // 起始时间
    public int startTime;
    // 结束时间
    public int endTime;
    // 朗读时长
    public int duration;

    // 单词列表
    public ArrayList<Word> words;

    // 序号
    public int index;

}
