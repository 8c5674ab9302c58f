/*
 * Holds a list of training courses, each with a name, a logo and a nested list of VideoInfo
 * entries giving a title and a video URL. Both bean types are Serializable, so a course and its
 * videos can be serialized as one object graph, though the outer wrapper cannot.
 */
package com.welvano.Model;

import java.io.Serializable;
import java.util.List;

/**
 * Training video courses; a course (ResultObjBean) holds its videos and is passed between screens
 * as Serializable.
 */
public class StudyVideo {

    private List<ResultObjBean> resultObj;

    public List<ResultObjBean> getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean implements Serializable {

        private String name;
        private String logo;
        private List<VideoInfo> list;

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public List<VideoInfo> getList() {
            return list;
        }
    }

    public static class VideoInfo implements Serializable {

        private String name;
        private String videoUrl;

        public String getName() {
            return name;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
