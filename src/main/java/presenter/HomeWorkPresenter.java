package presenter;

import app.teacher.TeacherHomeworkPresenter;

/**
 * One homework of a student and its step's models, for the my-homework detail screen: the
 * teacher's homework presenter under the names that screen calls.
 */
public class HomeWorkPresenter extends TeacherHomeworkPresenter {

    public void loadHomework(String studentId, String stepId, String courseId) {
        loadStudentHomework(studentId, stepId, courseId);
    }

    public void loadStepModels(String studentId, String stepId, String stepType) {
        loadStepModel(studentId, stepId, stepType);
    }
}
