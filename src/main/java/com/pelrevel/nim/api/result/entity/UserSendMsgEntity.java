package com.pelrevel.nim.api.result.entity;

/**
 * The user's message limits, cached as JSON under USER_MESSAGE_LIMIT.
 */
public class UserSendMsgEntity {
}
