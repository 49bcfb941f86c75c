/*
 * Holds one app-wide mutable list of project image entries that any class can read or replace.
 */
package com.ralsaza.adoor.thefirstdoor.utils;

import com.ralsaza.adoor.thefirstdoor.entity.EditNewHouseEntity;

import java.util.ArrayList;
import java.util.List;

public class Bimp {
    public static List<EditNewHouseEntity.DataBean.ProjectImgBean> image_data=new ArrayList<EditNewHouseEntity.DataBean.ProjectImgBean>();
}
