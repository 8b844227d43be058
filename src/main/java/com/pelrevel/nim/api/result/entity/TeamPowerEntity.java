package com.pelrevel.nim.api.result.entity;

/**
 * A team's permissions; no caller reads a field yet.
 */
public class TeamPowerEntity {
}
