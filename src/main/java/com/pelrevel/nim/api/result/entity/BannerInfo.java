package com.pelrevel.nim.api.result.entity;

/**
 * A banner getBannerAd returns; no caller reads a field yet.
 */
public class BannerInfo {
}
