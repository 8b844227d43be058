package com.pelrevel.nim.api.result.entity;

/**
 * The data of a call that answers with no payload.
 */
public class EmptyData {
}
