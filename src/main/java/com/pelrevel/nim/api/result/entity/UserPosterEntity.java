package com.pelrevel.nim.api.result.entity;

/**
 * The user's invite poster; no caller reads a field yet.
 */
public class UserPosterEntity {
}
