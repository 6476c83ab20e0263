/*
 * Score-only result; toString prints returnValue and totalScore2, not the inherited totalScore.
 */
package speech.evaluation;

/**
 * 评测的总分结果
 */
public class ScoreResult extends EvaluationResult {

    /**
     * 评测返回值，非0时没有有效的评测结果
     */
    public int returnValue;

    /**
     * Read by SpeechEvaluatorHelper to compute the star level.
     */
    public float totalScore2;

    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("返回值：" + returnValue + "，总分：" + totalScore2);

        return buffer.toString();
    }
}
