package com.jalmetor.togethertravel.entity;

/**
 * Reply of is_bing: result "1" means no phone is bound yet.
 */
public class BingBean {

    /**
     * Test with "1".equals(result), which is also false when result is null.
     */
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
