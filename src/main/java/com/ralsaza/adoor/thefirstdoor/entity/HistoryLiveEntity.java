/*
 * Adds no fields or methods, so it carries only what BaseEntity defines.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class HistoryLiveEntity extends BaseEntity {
}
