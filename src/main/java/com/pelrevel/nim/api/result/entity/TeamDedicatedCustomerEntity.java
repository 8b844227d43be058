/*
 * Declares a type with no fields or methods, so its instances carry nothing.
 */
package com.pelrevel.nim.api.result.entity;

public class TeamDedicatedCustomerEntity {
}
