/*
 * Holds a list of delegation records, each a plain set of public fields with ids, names, status
 * strings and two boolean flags. Nothing is computed or checked here.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class MyDelegEntity extends BaseEntity {

    public List<DataBean> data;

    public static class DataBean {

        public int id; //委托项目id
        public int pro_id; //项目id
        public int city_id; //城市
        public int area_id; //区域
        public String project_name; //项目名称
        public String entrusts_type; //委托类型：出售/出租
        public String address; //项目地址
        public String show_status; //审核状态：待审核/审核通过
        public String created_at; //提交时间
        public boolean is_entrusts; //是否允许二次委托
        public boolean is_close; //是否暂停
    }

}
