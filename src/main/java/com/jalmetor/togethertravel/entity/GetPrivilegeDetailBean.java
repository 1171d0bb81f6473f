/*
 * Wraps one service detail: result and message strings plus a single DataBean whose six service
 * fields are all plain strings, stored and returned unchanged.
 */
package com.jalmetor.togethertravel.entity;

public class GetPrivilegeDetailBean {

    private String result;
    private String msg;
    /**
     * Null until setData runs, so a caller chaining getData().getService_image() must check it
     * first.
     */
    private DataBean data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class with no outer reference; all six fields start null and are never
     * validated.
     */
    public static class DataBean {

        private String service_introduction;
        private String service_image;
        private String service_range;
        /**
         * Validity time is free text, with no date format or range enforced here.
         */
        private String service_validity_time;
        private String service_process;
        /**
         * The integral value is held as a String, so any numeric use means parsing it and coping
         * with null or non-numeric text.
         */
        private String service_integral;

        public String getService_introduction() {
            return service_introduction;
        }

        public void setService_introduction(String service_introduction) {
            this.service_introduction = service_introduction;
        }

        public String getService_image() {
            return service_image;
        }

        public void setService_image(String service_image) {
            this.service_image = service_image;
        }

        public String getService_range() {
            return service_range;
        }

        public void setService_range(String service_range) {
            this.service_range = service_range;
        }

        public String getService_validity_time() {
            return service_validity_time;
        }

        public void setService_validity_time(String service_validity_time) {
            this.service_validity_time = service_validity_time;
        }

        public String getService_process() {
            return service_process;
        }

        public void setService_process(String service_process) {
            this.service_process = service_process;
        }

        public String getService_integral() {
            return service_integral;
        }

        public void setService_integral(String service_integral) {
            this.service_integral = service_integral;
        }
    }
}
