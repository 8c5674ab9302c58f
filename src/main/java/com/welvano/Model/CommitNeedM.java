/*
 * Response envelope of resultCode, message and one resultObj that describes a submitted entry with
 * its places, coordinates, prices, flags and login ids. Each value is stored exactly as given and
 * returned unchanged; no accessor converts, trims or checks anything. Unlike FenFormDetailM and
 * FenOrderM, neither this class nor its nested type implements Serializable, so Java serialization
 * rejects an instance as it stands.
 */
package com.welvano.Model;

public class CommitNeedM {

    /**
     * resultCode is a String, so any check against it compares text rather than numbers.
     */
    private String resultCode;
    private String message;
    /**
     * Stays null until setResultObj is called, so code reading getResultObj needs a null check
     * when the envelope arrives without it.
     */
    private ResultObjBean resultObj;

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

    /**
     * Flat record of 31 fields, all Strings, each with a plain getter and setter. None has an
     * initializer, so every getter returns null until its setter runs.
     */
    public static class ResultObjBean {

        /**
         * id and orderid are separate strings, and no accessor derives one from the other.
         */
        private String id;
        private String orderid;
        private String ordertext;
        private String orderpicture;
        private String startplace;
        private String endplace;
        private String endplacedetail;
        /**
         * Coordinates are text, so callers must convert them, for example
         * Double.parseDouble("30.5") giving 30.5, and must also handle null and malformed strings.
         */
        private String departureplacelongitude;
        private String departureplacelatitude;
        /**
         * Destination coordinates use the same text form as the departure pair above, so both
         * pairs need the same parsing.
         */
        private String destinationlongitude;
        private String destinationlatitude;
        /**
         * Prices are kept as text, so no rounding or format is applied here; "12.5" and "12.50"
         * stay different strings.
         */
        private String needprice;
        /**
         * sendtime is an unparsed string, so any time arithmetic has to parse it first.
         */
        private String sendtime;
        private String sendprice;
        /**
         * isrider, like issend and isnotice, is a string rather than a boolean, so its meaning
         * depends on the values the producer writes and the values consumers compare against.
         */
        private String isrider;
        private String skillid;
        private String myadvantage;
        private String remarks;
        /**
         * createDate and updateDate are unparsed strings, and nothing in this class updates them
         * automatically.
         */
        private String createDate;
        private String updateDate;
        private String industryid;
        /**
         * Three separate login id strings are stored side by side; nothing here links them,
         * requires them to differ or requires any of them to be present.
         */
        private String publisherloginid;
        private String recipientloginid;
        private String riderloginid;
        /**
         * Stored and returned as plain text, with no check of length or format.
         */
        private String pickupcode;
        private String issend;
        private String isnotice;
        /**
         * originaddress is its own field beside startplace and endplace, so setting one never
         * changes the others.
         */
        private String originaddress;
        private String bidid;
        /**
         * The bidder coordinate pair uses the same string form as the other two pairs, and its
         * accessors come first in the class.
         */
        private String biderlongitude;
        private String biderlatitude;

        public String getBiderlongitude() {
            return biderlongitude;
        }

        public void setBiderlongitude(String biderlongitude) {
            this.biderlongitude = biderlongitude;
        }

        public String getBiderlatitude() {
            return biderlatitude;
        }

        public void setBiderlatitude(String biderlatitude) {
            this.biderlatitude = biderlatitude;
        }

        public String getOriginaddress() {
            return originaddress;
        }

        public void setOriginaddress(String originaddress) {
            this.originaddress = originaddress;
        }

        public String getIsnotice() {
            return isnotice;
        }

        public void setIsnotice(String isnotice) {
            this.isnotice = isnotice;
        }

        public String getBidid() {
            return bidid;
        }

        public void setBidid(String bidid) {
            this.bidid = bidid;
        }

        public String getPickupcode() {
            return pickupcode;
        }

        public void setPickupcode(String pickupcode) {
            this.pickupcode = pickupcode;
        }

        public String getSkillid() {
            return skillid;
        }

        public void setSkillid(String skillid) {
            this.skillid = skillid;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getOrdertext() {
            return ordertext;
        }

        public void setOrdertext(String ordertext) {
            this.ordertext = ordertext;
        }

        public String getOrderpicture() {
            return orderpicture;
        }

        public void setOrderpicture(String orderpicture) {
            this.orderpicture = orderpicture;
        }

        public String getStartplace() {
            return startplace;
        }

        public void setStartplace(String startplace) {
            this.startplace = startplace;
        }

        public String getEndplace() {
            return endplace;
        }

        public void setEndplace(String endplace) {
            this.endplace = endplace;
        }

        public String getEndplacedetail() {
            return endplacedetail;
        }

        public void setEndplacedetail(String endplacedetail) {
            this.endplacedetail = endplacedetail;
        }

        public String getDepartureplacelongitude() {
            return departureplacelongitude;
        }

        public void setDepartureplacelongitude(String departureplacelongitude) {
            this.departureplacelongitude = departureplacelongitude;
        }

        public String getDepartureplacelatitude() {
            return departureplacelatitude;
        }

        public void setDepartureplacelatitude(String departureplacelatitude) {
            this.departureplacelatitude = departureplacelatitude;
        }

        public String getDestinationlongitude() {
            return destinationlongitude;
        }

        public void setDestinationlongitude(String destinationlongitude) {
            this.destinationlongitude = destinationlongitude;
        }

        public String getDestinationlatitude() {
            return destinationlatitude;
        }

        public void setDestinationlatitude(String destinationlatitude) {
            this.destinationlatitude = destinationlatitude;
        }

        public String getNeedprice() {
            return needprice;
        }

        public void setNeedprice(String needprice) {
            this.needprice = needprice;
        }

        public String getSendtime() {
            return sendtime;
        }

        public void setSendtime(String sendtime) {
            this.sendtime = sendtime;
        }

        public String getSendprice() {
            return sendprice;
        }

        public void setSendprice(String sendprice) {
            this.sendprice = sendprice;
        }

        public String getIsrider() {
            return isrider;
        }

        public void setIsrider(String isrider) {
            this.isrider = isrider;
        }

        public String getMyadvantage() {
            return myadvantage;
        }

        public void setMyadvantage(String myadvantage) {
            this.myadvantage = myadvantage;
        }

        public String getIndustryid() {
            return industryid;
        }

        public void setIndustryid(String industryid) {
            this.industryid = industryid;
        }

        public String getPublisherloginid() {
            return publisherloginid;
        }

        public void setPublisherloginid(String publisherloginid) {
            this.publisherloginid = publisherloginid;
        }

        public String getRecipientloginid() {
            return recipientloginid;
        }

        public void setRecipientloginid(String recipientloginid) {
            this.recipientloginid = recipientloginid;
        }

        public String getRiderloginid() {
            return riderloginid;
        }

        public void setRiderloginid(String riderloginid) {
            this.riderloginid = riderloginid;
        }

        public String getIssend() {
            return issend;
        }

        public void setIssend(String issend) {
            this.issend = issend;
        }
    }
}
