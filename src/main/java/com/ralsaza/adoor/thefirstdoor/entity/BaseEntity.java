/*
 * Holds the five status fields that the classes extending it inherit; extra is left untyped.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

/**
 * 公共实体类
 *
 */

public class BaseEntity {

    public boolean error;
    public String status;
    public String code;
    public String msg;
    /**
     * extra is Object, so subclasses and callers must cast it to use it.
     */
    public Object extra;
}
