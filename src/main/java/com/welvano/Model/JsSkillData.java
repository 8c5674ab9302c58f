/*
 * Holds a result code, a message and a ResultObjBean whose projects arrive grouped under names.
 * Reading them back through getProjects produces one flat list of HomeData project beans.
 */
package com.welvano.Model;

import java.util.ArrayList;
import java.util.List;

public class JsSkillData {

    private String resultCode;
    private ResultObjBean resultObj;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultObjBean getResultObj() {
        return resultObj;
    }

    public void setResultObj(ResultObjBean resultObj) {
        this.resultObj = resultObj;
    }


    public static class ResultObjBean {

        private List<ProjectKV> projects;

        // Flattens all groups into one list, tagging each project with its group name
        public List<HomeData.ResultObjBean.ProjectBean> getProjects() {
            List<HomeData.ResultObjBean.ProjectBean> temp = new ArrayList<>();
            if (projects == null) {
                return temp;
            }
            for (ProjectKV kv : projects) {
                if (kv.list == null) {
                    continue;
                }
                for (HomeData.ResultObjBean.ProjectBean bean : kv.list) {
                    // setRootName changes the shared bean in place, so the returned list holds the
                    // same objects as projects. A repeated call re-tags them with the same names
                    // and builds a fresh outer list. Example: groups A=[p1,p2], B with a null list
                    // and C=[p3] give [p1,p2,p3] tagged A, A, C.
                    bean.setRootName(kv.name);
                    temp.add(bean);
                }
            }
            return temp;
        }

        public void setProjects(List<ProjectKV> projects) {
            this.projects = projects;
        }
    }

    public static class ProjectKV {
        public String name;
        public List<HomeData.ResultObjBean.ProjectBean> list;
    }
}
