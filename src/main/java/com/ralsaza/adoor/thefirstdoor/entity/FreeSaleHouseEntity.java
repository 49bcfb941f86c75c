package com.ralsaza.adoor.thefirstdoor.entity;

/**
 * 免费卖房第四步创建底价实体
 */

public class FreeSaleHouseEntity extends BaseEntity {
}
