package com.pelrevel.nim.api.result.entity;

/**
 * A team notice; no caller reads a field yet.
 */
public class TeamNotice {
}
