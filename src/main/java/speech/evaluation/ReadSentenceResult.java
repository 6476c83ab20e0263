/*
 * Sentence-reading result whose toString renders a Chinese-labelled summary in one of two layouts,
 * chosen by language.
 */
package speech.evaluation;

/**
 * 朗读句子的结果
 */
public class ReadSentenceResult extends EvaluationResult {

    public ReadSentenceResult() {
        category = "read_sentence";
    }

    public String toString() {
        StringBuffer buffer = new StringBuffer();

        // Only "cn" takes this layout, with duration and the Chinese detail formatter; a null
        // language falls to the other branch because equals is called on the literal.
        if ("cn".equals(language)) {
            buffer.append("[总体结果]\n");

            buffer.append("评测内容：" + text + "\n");
            buffer.append("朗读时长：" + duration + "\n");
            buffer.append("总分：" + totalScore + "\n\n");

            buffer.append("[朗读详情]");
            buffer.append(DetailFormatter.formatDetailCn(sentences));
        } else {
            // The other layout omits duration and prefixes the exceptInfo notice only when misread
            // is set.
            if (misread) {
                buffer.append("检测到乱读，");
                buffer.append("except_info:" + exceptInfo + "\n\n");
            }

            buffer.append("[总体结果]\n");
             buffer.append("评测内容：" + text + "\n");
            buffer.append("总分：" + totalScore + "\n\n");
            buffer.append("[朗读详情]");
            buffer.append(DetailFormatter.formatDetail(sentences));
        }

        return buffer.toString();
    }
}
