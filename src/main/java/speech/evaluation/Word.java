package speech.evaluation;

import java.util.ArrayList;

/**
 * 词语，一个句子由词组成
 */
public class Word {
    // 评测的内容
    public String text;
    // 朗读时长
    public int duration;
    // 分数
    public float score;
    // 重音
    public int stress;
    // 起始时间
    public int startTime;
    // 结束时间
    public int endTime;
    // 音标
    public String phonetic;
    // 对这个词的评价类型(是否有增读、漏读、回读等情况）
    public int type;
    // 音节列表
    public ArrayList<Syllable> syllables;
    // 序号
    public int index;

}
