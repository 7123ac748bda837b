/*
 * Carries one signed profile change: setters fill uid, timestamp, field name and value, and
 * callers set sign last from a hash of the others.
 */
package com.velvivo.paomian.pages.mine.editInfo.bean;

/**
 * Request of editSingleInfo: sets one profile field to value.
 */
public class EditSingleInfoBean {
    private String uid;
    private String timestamp;
    private String field;
    private String value;
    /**
     * Must stay null while the bean is serialized for hashing.
     */
    private String sign;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setField(String field) {
        this.field = field;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
