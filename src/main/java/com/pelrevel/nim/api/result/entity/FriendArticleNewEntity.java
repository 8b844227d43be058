/*
 * Value object for one friend-circle post holding two lists of nested beans; all classes here are
 * Serializable with private, getter-only fields set by reflection, so a whole post with its likes
 * and replies can be written to an object stream.
 */
package com.pelrevel.nim.api.result.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A friend-circle post with its author, text, images, likes (pointRatio) and replies;
 * pointRatioState 1 means the current user liked it.
 */
public class FriendArticleNewEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String articleId;
    private String createTime;
    /**
     * Getters return these lists as stored, without copying, and null when the answer has none, so
     * callers check before iterating.
     */
    private List<String> imgs;
    private String info;
    /**
     * Java serialization writes list elements too, so PointRatioBean and ReplyInfoBean must stay
     * Serializable or writing a post fails with NotSerializableException.
     */
    private List<PointRatioBean> pointRatio;
    /**
     * An int, so a post whose answer lacks the field reads as 0, not 1.
     */
    private int pointRatioState;
    private List<ReplyInfoBean> replyInfo;
    private String userId;
    private String userName;
    private String userPic;

    public String getArticleId() {
        return articleId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public String getInfo() {
        return info;
    }

    public List<PointRatioBean> getPointRatio() {
        return pointRatio;
    }

    public int getPointRatioState() {
        return pointRatioState;
    }

    public List<ReplyInfoBean> getReplyInfo() {
        return replyInfo;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPic() {
        return userPic;
    }

    /**
     * A reply under a post; its author may delete it by commentId.
     */
    public static class ReplyInfoBean implements Serializable {

        /**
         * Each nested bean has its own version id, independent of the post's.
         */
        private static final long serialVersionUID = 1L;

        private String commentId;
        private String fromUserId;
        private String fromUserName;
        private String reply;

        public String getCommentId() {
            return commentId;
        }

        public String getFromUserId() {
            return fromUserId;
        }

        public String getFromUserName() {
            return fromUserName;
        }

        public String getReply() {
            return reply;
        }
    }

    /**
     * A like under a post, shown by the likes adapter.
     */
    public static class PointRatioBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private String userName;

        public String getUserName() {
            return userName;
        }
    }
}
