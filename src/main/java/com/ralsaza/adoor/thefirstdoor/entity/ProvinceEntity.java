/*
 * Adds nothing to BaseEntity and serves only as a distinct response type.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class ProvinceEntity extends BaseEntity {
}
