/*
 * Holds one goods reply in two parts. shopGoods gives the goods' picture, name, sold count,
 * present and cost prices, remark and tag. commentList gives each reviewer's logo, name, comment
 * text and pictures. Every value is a string, so prices and counts need parsing before arithmetic.
 */
package com.welvano.Model;

import java.util.List;

/**
 * A goods with its comments.
 */
public class GetGoodsDetailData {

    private ResultObjBean resultObj;

    public ResultObjBean getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        /**
         * Null when the reply has no goods part, so check it before reading its fields.
         */
        private ShopGoodsBean shopGoods;
        /**
         * Each element is one comment; the getter returns this list itself rather than a copy.
         */
        private List<CommentListBean> commentList;

        public ShopGoodsBean getShopGoods() {
            return shopGoods;
        }

        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        public static class ShopGoodsBean {

            private String goodspic;
            private String goodsname;
            private String soldcount;
            private String presentprice;
            /**
             * presentprice and costprice are separate strings, so compare them as numbers, not as
             * text. As text, "9.90" sorts after "10.00", but parsed to numbers it is the smaller
             * price.
             */
            private String costprice;
            private String goodsremark;
            private String tag;

            public String getGoodspic() {
                return goodspic;
            }

            public String getGoodsname() {
                return goodsname;
            }

            public String getSoldcount() {
                return soldcount;
            }

            public String getPresentprice() {
                return presentprice;
            }

            public String getCostprice() {
                return costprice;
            }

            public String getGoodsremark() {
                return goodsremark;
            }

            public String getTag() {
                return tag;
            }
        }

        public static class CommentListBean {

            private String userlogo;
            private String username;
            private String comment;
            /**
             * Picture URLs joined with commas.
             */
            private String image;

            public String getUserlogo() {
                return userlogo;
            }

            public String getUsername() {
                return username;
            }

            public String getComment() {
                return comment;
            }

            /**
             * Split on commas to get each URL: "a.jpg,b.jpg" gives two entries. An empty string
             * gives one empty entry under String.split, so check for that before loading pictures.
             */
            public String getImage() {
                return image;
            }
        }
    }
}
