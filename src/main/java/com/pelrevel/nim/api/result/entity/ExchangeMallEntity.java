package com.pelrevel.nim.api.result.entity;

/**
 * A goods item of the exchange mall; no caller reads a field yet.
 */
public class ExchangeMallEntity {
}
