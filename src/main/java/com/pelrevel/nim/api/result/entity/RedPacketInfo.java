package com.pelrevel.nim.api.result.entity;

/**
 * A red packet's details; no caller reads a field yet.
 */
public class RedPacketInfo {
}
