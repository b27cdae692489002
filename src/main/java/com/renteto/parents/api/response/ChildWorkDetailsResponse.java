/*
 * Response carrying the details of one homework item: the assignment text, deadline, lesson,
 * student and teacher names, the student's answer with its score and comment, and lists of image
 * links. Audio and video attachments are MediaBean objects, each holding a link and a duration.
 * WorkDetail and MediaBean implement Parcelable and write their fields in declaration order, and
 * their constructors read the fields back in that order. Each of the five media fields is handed
 * to MediaBean's CREATOR. Neither the outer response nor ResultBean is Parcelable.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ChildWorkDetailsResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        /**
         * Only this WorkDetail, not ResultBean or the response, can be written to a Parcel.
         */
        public WorkDetail data;


        public static class WorkDetail implements Parcelable {
            /**
             * id : ff8080815ed125e1015ed150b81b0465
             * content : 这是老师布置的作业内容啊~
             * deadline : 2017-12-10
             * created : 1511071867140
             * lesson : 15级上海校区123节课
             * student_id : 0640af3c-9be9-4e25-a4d1-bf6ff3021895
             * student_name : 张三
             * teacher_name : 匿名用户
             * answer_content : 提交效果不错
             * score : 55
             * comment : 这是点评信息啊~
             * imgs : ["http://static.example/static-resource/org/autumn/class_summery.png"]
             * answer_imgs : ["http://static.example/static-resource/org/autumn/class_summery.png"]
             * answer_video : {"url":"http://static.example/static-resource/org/autumn/UR3PhnMA2sKA7Yu5ernYb7vOOymavoP5.mp3","duration":"5"}
             * answer_audio : {"url":"http://static.example/static-resource/org/autumn/AKiBUAoZyh5NPymUYUf4RAJ4HPv1RkIb.mp3","duration":"6"}
             * video : {"url":"http://static.example/static-resource/org/autumn/UR3PhnMA2sKA7Yu5ernYb7vOOymavoP5.mp3","duration":"27"}
             * audio : {"url":"http://static.example/static-resource/org/autumn/AKiBUAoZyh5NPymUYUf4RAJ4HPv1RkIb.mp3","duration":"5"}
             * comment_audio : {"url":"http://static.example/static-resource/org/autumn/UR3PhnMA2sKA7Yu5ernYb7vOOymavoP5.mp3","duration":"56"}
             */

            public String id;
            public String content;
            public String deadline;
            public String created;
            public String lesson;
            public String student_id;
            public String student_name;
            public String teacher_name;
            /**
             * avatar is not among the sample keys above, but it is still parcelled, between
             * teacher_name and answer_content.
             */
            public String avatar;
            public String answer_content;
            /**
             * score is held as a String and parcelled with writeString, so no numeric conversion
             * happens here.
             */
            public String score;
            public String comment;
            public List<String> imgs;
            public List<String> answer_imgs;
            public MediaBean answer_video;
            public MediaBean answer_audio;
            public MediaBean video;
            public MediaBean audio;
            public MediaBean comment_audio;


            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.id);
                dest.writeString(this.content);
                dest.writeString(this.deadline);
                dest.writeString(this.created);
                dest.writeString(this.lesson);
                dest.writeString(this.student_id);
                dest.writeString(this.student_name);
                dest.writeString(this.teacher_name);
                dest.writeString(this.avatar);
                dest.writeString(this.answer_content);
                dest.writeString(this.score);
                dest.writeString(this.comment);
                // A null list is written as a marker, and createStringArrayList in the constructor
                // returns null for it, so absent image lists stay null.
                dest.writeStringList(this.imgs);
                dest.writeStringList(this.answer_imgs);
                // The five media fields are written as answer_video, answer_audio, video, audio,
                // comment_audio. They all share the MediaBean type, so a mismatched read order
                // would not fail; it would put one attachment into another's field.
                dest.writeParcelable(this.answer_video, flags);
                dest.writeParcelable(this.answer_audio, flags);
                dest.writeParcelable(this.video, flags);
                dest.writeParcelable(this.audio, flags);
                dest.writeParcelable(this.comment_audio, flags);
            }

            public WorkDetail() {
            }

            protected WorkDetail(Parcel in) {
                this.id = in.readString();
                this.content = in.readString();
                this.deadline = in.readString();
                this.created = in.readString();
                this.lesson = in.readString();
                this.student_id = in.readString();
                this.student_name = in.readString();
                this.teacher_name = in.readString();
                this.avatar = in.readString();
                this.answer_content = in.readString();
                this.score = in.readString();
                this.comment = in.readString();
                this.imgs = in.createStringArrayList();
                this.answer_imgs = in.createStringArrayList();
                // Each readParcelable uses MediaBean's class loader to resolve the class name
                // written beside the data, and a field written as null comes back null.
                this.answer_video = in.readParcelable(MediaBean.class.getClassLoader());
                this.answer_audio = in.readParcelable(MediaBean.class.getClassLoader());
                this.video = in.readParcelable(MediaBean.class.getClassLoader());
                this.audio = in.readParcelable(MediaBean.class.getClassLoader());
                this.comment_audio = in.readParcelable(MediaBean.class.getClassLoader());
            }

            /**
             * Android finds this static CREATOR when reading a WorkDetail from a Parcel, and
             * newArray supplies typed arrays of them.
             */
            public static final Creator<WorkDetail> CREATOR = new Creator<WorkDetail>() {
                @Override
                public WorkDetail createFromParcel(Parcel source) {
                    return new WorkDetail(source);
                }

                @Override
                public WorkDetail[] newArray(int size) {
                    return new WorkDetail[size];
                }
            };

            public static class MediaBean implements Parcelable {
                /**
                 * url : http://static.example/static-resource/org/autumn/UR3PhnMA2sKA7Yu5ernYb7vOOymavoP5.mp3
                 * duration : 5
                 */

                public String url;
                /**
                 * duration is a String, so a value such as "5" stays text and any arithmetic needs
                 * parsing first.
                 */
                public String duration;

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // url is written before duration and the constructor reads them in that order;
                    // because both are Strings, swapping them would silently exchange the values.
                    dest.writeString(this.url);
                    dest.writeString(this.duration);
                }

                public MediaBean() {
                }

                protected MediaBean(Parcel in) {
                    this.url = in.readString();
                    this.duration = in.readString();
                }

                public static final Parcelable.Creator<MediaBean> CREATOR = new Parcelable.Creator<MediaBean>() {
                    @Override
                    public MediaBean createFromParcel(Parcel source) {
                        return new MediaBean(source);
                    }

                    @Override
                    public MediaBean[] newArray(int size) {
                        return new MediaBean[size];
                    }
                };
            }
        }

    }
}
