/*
 * Holds the list of students linked to the parent. Each Student carries profile, school and
 * contact fields, all of them strings, and can be copied in two ways. clone() makes an in-memory
 * copy, while the Parcelable methods write and read the same twenty-one fields in one order so a
 * Student can be passed between components.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StudentsResponse extends BaseResponse {

    public List<Student> result;

    /**
     * Declaring Cloneable is what lets super.clone() in clone() succeed instead of throwing
     * CloneNotSupportedException.
     */
    public static class Student implements Parcelable, Cloneable {

        /**
         * Returns the copy typed as Student, so callers need no cast.
         */
        @Override
        public Student clone() throws CloneNotSupportedException {

            // Object.clone() already makes a shallow copy of every field, and the assignments
            // after it set the same String references again. Because strings are immutable, fields
            // on the copy can be reassigned without touching the original.
            Student newObj = (Student) super.clone();
            newObj.birthday = this.birthday;
            newObj.name = this.name;
            newObj.id = this.id;
            newObj.avatar = this.avatar;
            newObj.is_default = this.is_default;
            newObj.relation = this.relation;
            newObj.sex = this.sex;
            newObj.is_new_old_student = this.is_new_old_student;
            newObj.telephone = this.telephone;
            newObj.student_school_id = this.student_school_id;
            newObj.student_school_name = this.student_school_name;
            newObj.grade = this.grade;
            newObj.contacter = this.contacter;
            newObj.age = this.age;
            newObj.student_num = this.student_num;
            newObj.student_school_class_id = this.student_school_class_id;
            newObj.student_school_class_name = this.student_school_class_name;
            newObj.student_school_grade_id = this.student_school_grade_id;
            newObj.student_school_grade_name = this.student_school_grade_name;
            newObj.area_name = this.area_name;
            newObj.address = this.address;
            return newObj;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order differs from the declaration order: age and student_num are written
            // after contacter, not near the top. The constructor reads in this write order, not in
            // declaration order.
            dest.writeString(this.id);
            dest.writeString(this.avatar);
            dest.writeString(this.name);
            dest.writeString(this.is_default);
            dest.writeString(this.sex);
            dest.writeString(this.birthday);
            dest.writeString(this.relation);
            dest.writeString(this.is_new_old_student);
            dest.writeString(this.telephone);
            dest.writeString(this.student_school_id);
            dest.writeString(this.student_school_name);
            dest.writeString(this.grade);
            dest.writeString(this.contacter);
            dest.writeString(this.age);
            dest.writeString(this.student_num);
            dest.writeString(this.student_school_class_id);
            dest.writeString(this.student_school_class_name);
            dest.writeString(this.student_school_grade_id);
            dest.writeString(this.student_school_grade_name);
            dest.writeString(this.area_name);
            dest.writeString(this.address);
        }

        public Student() {
        }

        /**
         * Reads the twenty-one strings in writeToParcel's sequence. Keep any new field in the same
         * position in both methods.
         */
        protected Student(Parcel in) {
            this.id = in.readString();
            this.avatar = in.readString();
            this.name = in.readString();
            this.is_default = in.readString();
            this.sex = in.readString();
            this.birthday = in.readString();
            this.relation = in.readString();
            this.is_new_old_student = in.readString();
            this.telephone = in.readString();
            this.student_school_id = in.readString();
            this.student_school_name = in.readString();
            this.grade = in.readString();
            this.contacter = in.readString();
            this.age = in.readString();
            this.student_num = in.readString();
            this.student_school_class_id = in.readString();
            this.student_school_class_name = in.readString();
            this.student_school_grade_id = in.readString();
            this.student_school_grade_name = in.readString();
            this.area_name = in.readString();
            this.address = in.readString();
        }

        /**
         * Android finds this factory by name when it rebuilds a Student or allocates an array of
         * them. newArray returns an array of nulls.
         */
        public static final Creator<Student> CREATOR = new Creator<Student>() {
            @Override
            public Student createFromParcel(Parcel source) {
                return new Student(source);
            }

            @Override
            public Student[] newArray(int size) {
                return new Student[size];
            }
        };

        /**
         * id :
         * avatar :
         * name :
         * is_default :
         * student_num :
         * age :
         * sex :
         * birthday :
         * relation :
         * is_new_old_student :
         * telephone :
         * student_school_id :
         * student_school_name :
         * grade :
         * contacter :
         * student_school_class_id :
         * student_school_class_name :
         * student_school_grade_id :
         * student_school_grade_name :
         * area_name :
         * address :
         */


        public String id;
        public String avatar;
        public String name;
        public String is_default;
        public String student_num;
        public String age;
        /**
         * 0=女孩，1=男孩
         */
        public String sex;
        /**
         * 年-月-日
         */
        public String birthday;

        /**
         * 0=自己，1=父亲，2=母亲， 3=祖父，4=祖母，5=外公，6=外婆， 7=其他
         */
        public String relation;

        public String is_new_old_student;

        public String telephone;
        /**
         * student_school_id : 学生学校ID
         * student_school_name : 学校名称
         * grade : 年级
         * contacter : 联系人
         * student_school_grade_id : 年级Id
         * student_school_grade_name : 年级名称
         * area_name : 区域
         */
        public String student_school_id;
        public String student_school_name;
        public String grade;
        public String contacter;
        public String student_school_class_id;
        public String student_school_class_name;
        public String student_school_grade_id;
        public String student_school_grade_name;
        public String area_name;
        public String address;
    }
}
