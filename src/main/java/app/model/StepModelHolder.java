/*
 * Plain data holder for a list of step model entries; the setter and getter pass the same list
 * through.
 */
package app.model;

import com.lanmetro.pbook.bean.course.Stepmodelinfo;

import java.util.List;

public class StepModelHolder {
    private List<Stepmodelinfo> steps;

    public List<Stepmodelinfo> getSteps() {
        return steps;
    }

    public void setSteps(List<Stepmodelinfo> steps) {
        this.steps = steps;
    }
}
