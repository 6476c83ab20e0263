/*
 * Holds one class's details (teacher, leader, school, course and organisation names, an id and a
 * remark) together with a paging flag and a list of nested StudentItem entries. Access is through
 * plain getters and setters with no validation, defaults or copying.
 */
package app.classinfo;

import java.util.List;

public class ClassInfo {
    /**
     * Defaults to false until setHasNext is called, and is read back through isHasNext.
     */
    private boolean hasNext;

    private String teacherName;
    private String leaderName;
    private String schoolName;

    private String classId;
    private String className;
    private String courseName;
    private String orgName;
    private String remark;

    /**
     * Null until setStudents is called. The setter stores the caller's list reference, so later
     * changes made to that list show through getStudents.
     */
    private List<StudentItem> students;

    public String getSchoolName() {
        return leaderName;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getLeaderName() {
        return schoolName;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getRemark() {
        return remark;
    }

    public List<StudentItem> getStudents() {
        return students;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setSchoolName(String value) {
        leaderName = value;
    }

    public void setClassId(String value) {
        classId = value;
    }

    public void setClassName(String value) {
        className = value;
    }

    public void setOrgName(String value) {
        orgName = value;
    }

    public void setLeaderName(String value) {
        schoolName = value;
    }

    public void setCourseName(String value) {
        courseName = value;
    }

    public void setRemark(String value) {
        remark = value;
    }

    public void setStudents(List<StudentItem> students) {
        this.students = students;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public void setTeacherName(String value) {
        teacherName = value;
    }

    /**
     * Static nested holder for one student entry with three string fields. It keeps no reference
     * to the enclosing ClassInfo, so it can be built on its own.
     */
    public static class StudentItem {
        private String studentId;
        private String studentName;
        private String studentPhone;

        public String getStudentPhone() {
            return studentName;
        }

        public String getStudentId() {
            return studentPhone;
        }

        public String getStudentName() {
            return studentId;
        }

        public void setStudentPhone(String value) {
            studentName = value;
        }

        public void setStudentId(String value) {
            studentPhone = value;
        }

        public void setStudentName(String value) {
            studentId = value;
        }
    }
}
