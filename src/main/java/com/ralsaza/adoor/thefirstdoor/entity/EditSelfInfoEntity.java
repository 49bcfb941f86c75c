package com.ralsaza.adoor.thefirstdoor.entity;

//修改个人信息
public class EditSelfInfoEntity extends BaseEntity {

    /**
     * data : 1
     */

    public int data;
}
