package com.pelrevel.nim.api.result.entity;

/**
 * A bet of the current user; the betting detail dialog shows it.
 */
public class MyBettingEntity {
}
