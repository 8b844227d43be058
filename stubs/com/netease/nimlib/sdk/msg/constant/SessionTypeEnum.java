// Stand-in for the NIM SDK enum com.netease.nimlib.sdk.msg.constant.SessionTypeEnum.
package com.netease.nimlib.sdk.msg.constant;

/**
 * Kind of chat: one-to-one (value 0) or team (value 1).
 */
public enum SessionTypeEnum {
    P2P(0), Team(1);

    private final int value;

    SessionTypeEnum(int value) {
        this.value = value;
    }

    /**
     * The constant with this value; P2P for any other value.
     */
    public static SessionTypeEnum typeOfValue(int value) {
        for (SessionTypeEnum type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return P2P;
    }
}
