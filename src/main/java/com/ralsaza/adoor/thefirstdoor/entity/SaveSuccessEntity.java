/*
 * Adds nothing to BaseEntity and only gives that shape its own type.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class SaveSuccessEntity extends BaseEntity{
}
