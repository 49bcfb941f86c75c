package com.ralsaza.adoor.thefirstdoor.entity;

/** The time chosen in a picker. */
public class TimeData {
}
