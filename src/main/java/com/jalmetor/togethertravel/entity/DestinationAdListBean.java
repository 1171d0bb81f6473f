/*
 * Carries a result string plus a list of ad entries, each pairing an ad's image, link and title
 * with a product named by id, title and type. The outer bean and each DataBean are plain holders
 * with no checks, so any field that is never set stays null.
 */
package com.jalmetor.togethertravel.entity;

import java.util.List;

/**
 * Reply of v2_destinationAdList: the ads of one destination.
 */
public class DestinationAdListBean {

    private String result;
    /**
     * Null until setData is called; getData hands back this same list, so edits made through it
     * change the bean.
     */
    private List<DataBean> data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One ad entry: the three ad_ fields describe the ad itself, and the three product_ fields
     * identify the product it links to.
     */
    public static class DataBean {

        private String ad_imgae;
        private String ad_url;
        private String ad_title;
        private String product_id;
        private String product_title;
        private String product_type;

        public String getAd_imgae() {
            return ad_imgae;
        }

        public void setAd_imgae(String ad_imgae) {
            this.ad_imgae = ad_imgae;
        }

        public String getAd_url() {
            return ad_url;
        }

        public void setAd_url(String ad_url) {
            this.ad_url = ad_url;
        }

        public String getAd_title() {
            return ad_title;
        }

        public void setAd_title(String ad_title) {
            this.ad_title = ad_title;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getProduct_title() {
            return product_title;
        }

        public void setProduct_title(String product_title) {
            this.product_title = product_title;
        }

        public String getProduct_type() {
            return product_type;
        }

        public void setProduct_type(String product_type) {
            this.product_type = product_type;
        }
    }
}
