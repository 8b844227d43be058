package com.pelrevel.nim.api.result.entity;

/**
 * A row of the wallet detail list.
 */
public class WalletDetail {
}
