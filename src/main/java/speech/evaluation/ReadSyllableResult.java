/*
 * Character-reading result fixed to Chinese; toString always uses the layout with duration and
 * formatDetailCn, whatever language later holds.
 */
package speech.evaluation;

/**
 * 朗读汉字评测结果
 */
public class ReadSyllableResult extends EvaluationResult {

    public ReadSyllableResult() {
        language = "cn";
        category = "read_syllable";
    }

    public String toString() {
        StringBuffer buffer = new StringBuffer();

        buffer.append("[总体结果]\n");
        buffer.append("评测内容：" + text + "\n");
        buffer.append("朗读时长：" + duration + "\n");
        buffer.append("总分：" + totalScore + "\n\n");

        buffer.append("[朗读详情]");
        buffer.append(DetailFormatter.formatDetailCn(sentences));

        return buffer.toString();
    }
}
