package com.lanmetro.pbook.activity.courseactivity.tflow.flow.ui;

import app.helpers.CommonUtils;

/**
 * Notes in the log which step of a teaching flow was opened.
 */
public class StepStats {

    public static void record(String stepId, String stepType) {
        CommonUtils.logInfo("step opened: " + stepId + " type " + stepType);
    }
}
