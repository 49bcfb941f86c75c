package com.ralsaza.adoor.thefirstdoor.entity;

//预存订单页
public class DepositOrderEntity extends BaseEntity {
}
