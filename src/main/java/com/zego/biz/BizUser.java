/*
 * Plain holder for one user's ID and name.
 */
package com.zego.biz;

/**
 *
 * 用户信息
 *
 */
public class BizUser {
    public String userID;
    public String userName;
}
