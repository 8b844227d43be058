/*
 * An empty type: no fields or methods, so instances hold no data.
 */
package com.pelrevel.nim.api.result.entity;

public class TeamScreenListEntity {
}
