/*
 * Holds seven string fields of a push payload, each with a getter and a setter and no checking or
 * conversion; a field stays null until it is set.
 */
package com.ralsaza.adoor.thefirstdoor.rong;

/**
 * 华为推送用的类
 */
public class HMSPushBean {
    private String conversationType;
    private String id;
    private String tId;
    private String targetId;
    private String objectName;
    private String sourceType;
    private String fromUserId;

    public void setConversationType(String conversationType) {
        this.conversationType = conversationType;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The parameter is named id but fills tId, which is a separate field from the one set by
     * setId.
     */
    public void setTId(String id) {
        this.tId = id;
    }

    public String getConversationType() {

        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getId() {
        return id;
    }

    public String getTId() {
        return tId;
    }
}
