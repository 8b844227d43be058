/*
 * Has no fields or methods; its instances hold no data at all.
 */
package com.pelrevel.nim.api.result.entity;

public class UserChatUpScreenEntity {
}
