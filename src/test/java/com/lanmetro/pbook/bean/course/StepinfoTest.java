/*
 * Binds a scan answer's JSON with Gson and checks that switch2Stepinfo copies its ids and step
 * type into a Stepinfo.
 */
package com.lanmetro.pbook.bean.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.Gson;
import com.lanmetro.pbook.bean.activity.scancoursebook.Ans4scancoursebookBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A scanned book code's answer, bound by Gson, turns into the step that the scan opens. */
@RunWith(RobolectricTestRunner.class)
public class StepinfoTest {

    @Test
    public void scanAnswerBecomesItsStep() {
        String json = "{\"rlt_code\":\"00\",\"rlt_msg\":\"\",\"rlt_data\":{\"course_id\":\"c1\",\"course_name\":\"Songs\","
                + "\"period_id\":\"p2\",\"period_name\":\"Week 2\",\"lesson_id\":\"l3\",\"step_id\":\"s4\",\"step_type\":\"12\"}}";
        Ans4scancoursebookBean answer = new Gson().fromJson(json, Ans4scancoursebookBean.class);

        // switch2Stepinfo receives only rlt_data; rlt_code and rlt_msg stay on the answer.
        Stepinfo step = Stepinfo.switch2Stepinfo(answer.getRlt_data());

        assertEquals("c1", step.getCourse_id());
        assertEquals("p2", step.getPeriod_id());
        assertEquals("l3", step.getLesson_id());
        assertEquals("s4", step.getStep_id());
        assertEquals("12", step.getStep_type());
        // The JSON has no trial field, and the step reports istry false.
        assertFalse(step.istry());
    }
}
