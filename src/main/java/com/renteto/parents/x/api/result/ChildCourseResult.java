/*
 * The outer classes hold no fields and serve only as namespaces; LessonsEntity carries one
 * lesson's id, date and time slot as public strings.
 */
package com.renteto.parents.x.api.result;

/**
 * 孩子的课程;确认课时时回传其中的一节课
 */
public class ChildCourseResult {

    public static class ChildCourses {

        public static class ChildCourse {

            public static class LessonsEntity {
                public String lesson_id;
                public String open_date;
                public String class_time;
            }
        }
    }
}
