package speech.evaluation;

import com.google.gson.Gson;

/**
 * Reads the speech evaluator's result string, a JSON object in the field names of ScoreResult
 * (returnValue, totalScore2, misread, sentences, ...).
 */
public class JsonParser2 {

    public EvaluationResult fromJson(String json) {
        ScoreResult result = new Gson().fromJson(json, ScoreResult.class);
        if (result == null) {
            result = new ScoreResult();
            result.returnValue = -1;
        }
        return result;
    }
}
