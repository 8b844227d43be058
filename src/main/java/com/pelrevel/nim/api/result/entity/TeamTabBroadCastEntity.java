/*
 * Declares nothing inside, so an instance of it carries no values.
 */
package com.pelrevel.nim.api.result.entity;

public class TeamTabBroadCastEntity {
}
