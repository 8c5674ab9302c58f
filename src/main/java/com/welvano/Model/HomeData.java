/*
 * Carries the home page payload through resultObj: a list of adverts, a list of projects, a list
 * of shops and one extra project. Each nested bean only holds values behind getters. ProjectBean
 * is the only one with setters, for rootName and isselcheck. Nothing here fills the lists, so
 * resultObj and any of the lists may be null when read.
 */
package com.welvano.Model;

import java.util.List;

/**
 * Home page data: adverts, projects (service items) and shops.
 */
public class HomeData {

    private ResultObjBean resultObj;

    public ResultObjBean getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        private List<AdvertiseBean> advertise;
        private List<ProjectBean> projects;
        private List<ShopsBean> shops;
        /**
         * A single project kept beside the projects list; nothing in the class links it to any
         * entry of that list.
         */
        private ProjectBean projectBeans;

        public List<AdvertiseBean> getAdvertise() {
            return advertise;
        }

        public List<ProjectBean> getProjects() {
            return projects;
        }

        public List<ShopsBean> getShops() {
            return shops;
        }

        public ProjectBean getProjectBeans() {
            return projectBeans;
        }

        /**
         * One advert: image URL, link, remarks and link type, all held as strings as received.
         */
        public static class AdvertiseBean {

            private String advertiseurl;
            private String advertiselink;
            private String remarks;
            /**
             * "1" when the link opens inside the app.
             */
            private String linktype;

            public String getAdvertiseurl() {
                return advertiseurl;
            }

            public String getAdvertiselink() {
                return advertiselink;
            }

            public String getRemarks() {
                return remarks;
            }

            /**
             * Returns the raw string. Test it with "1".equals(getLinktype()) so that a null type
             * counts as not in-app instead of throwing.
             */
            public String getLinktype() {
                return linktype;
            }
        }

        /**
         * Fields of one project. The String fields are text as received, while sales and
         * newUserPrice are numbers.
         */
        public static class ProjectBean {

            private String id;
            private String industryid;
            private String label;
            private String content;
            private String description;
            private String price;
            private String tag;
            private String thumbImg;
            /**
             * thumbImg and thumb_img are two separate fields with separate getters, and nothing
             * here copies one into the other. The same holds for serviceTime and service_time, so
             * a caller may need to read both.
             */
            private String thumb_img;
            private String imgGaller;
            private String serviceTime;
            private String service_time;
            /**
             * Primitive int, so a project without a value reads as 0, the same as an explicit
             * zero.
             */
            private int sales;
            /**
             * Reads 0.0f when never set, the same as an explicit zero. Unlike price, it is a
             * number and not text.
             */
            private float newUserPrice;
            private String bushidesc;
            private String liuchengdesc;
            private String gongnengdesc;
            private String jinjidesc;
            private String xiadandesc;
            /**
             * Name of the skill group the project is listed under.
             */
            private String rootName;
            private boolean isselcheck;

            public String getId() {
                return id;
            }

            public String getIndustryid() {
                return industryid;
            }

            public String getLabel() {
                return label;
            }

            public String getContent() {
                return content;
            }

            public String getDescription() {
                return description;
            }

            public String getPrice() {
                return price;
            }

            public String getTag() {
                return tag;
            }

            public String getThumbImg() {
                return thumbImg;
            }

            public String getThumb_img() {
                return thumb_img;
            }

            public String getImgGaller() {
                return imgGaller;
            }

            public String getServiceTime() {
                return serviceTime;
            }

            public String getService_time() {
                return service_time;
            }

            public int getSales() {
                return sales;
            }

            public float getNewUserPrice() {
                return newUserPrice;
            }

            public String getBushidesc() {
                return bushidesc;
            }

            public String getLiuchengdesc() {
                return liuchengdesc;
            }

            public String getGongnengdesc() {
                return gongnengdesc;
            }

            public String getJinjidesc() {
                return jinjidesc;
            }

            public String getXiadandesc() {
                return xiadandesc;
            }

            public String getRootName() {
                return rootName;
            }

            /**
             * This and setIsselcheck are the only ProjectBean setters, so rootName is the one
             * displayed text that can be filled in after the bean is created.
             */
            public void setRootName(String rootName) {
                this.rootName = rootName;
            }

            public void setIsselcheck(boolean isselcheck) {
                this.isselcheck = isselcheck;
            }
        }

        /**
         * One shop's data. Here sales is text, unlike ProjectBean.sales, which is an int.
         */
        public static class ShopsBean {

            private String shopname;
            private String shopheadpic;
            private String starlevel;
            private String distance;
            private String address;
            private String perCapitaCost;
            private String startingprice;
            private String sales;
            private String industryName;
            private String ordertasktype;
            /**
             * Nothing here sets limitArr or seckillArr to an empty list, so either may be null and
             * must be checked before iterating.
             */
            private List<String> limitArr;
            private List<String> seckillArr;
            /**
             * Boxed Boolean, so it can be null. Writing if (getHasLimit()) unboxes it and throws
             * NullPointerException on null, while Boolean.TRUE.equals(getHasLimit()) treats null
             * as false. The same applies to hasSeckill.
             */
            private Boolean hasLimit;
            private Boolean hasSeckill;

            public String getShopname() {
                return shopname;
            }

            public String getShopheadpic() {
                return shopheadpic;
            }

            public String getStarlevel() {
                return starlevel;
            }

            public String getDistance() {
                return distance;
            }

            public String getAddress() {
                return address;
            }

            public String getPerCapitaCost() {
                return perCapitaCost;
            }

            public String getStartingprice() {
                return startingprice;
            }

            public String getSales() {
                return sales;
            }

            public String getIndustryName() {
                return industryName;
            }

            public String getOrdertasktype() {
                return ordertasktype;
            }

            public List<String> getLimitArr() {
                return limitArr;
            }

            public List<String> getSeckillArr() {
                return seckillArr;
            }

            public Boolean getHasLimit() {
                return hasLimit;
            }

            public Boolean getHasSeckill() {
                return hasSeckill;
            }
        }
    }
}
