/*
 * Holds the inherited status fields plus a list of block entries. Each entry links two user ids
 * and nests the blocked user's profile.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

/**
 * 获取黑名单
 */

public class BlackListEntity extends BaseEntity {

    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public int app_uid;
        public int black_app_uid;
        /**
         * created_at and updated_at are untyped, so callers must cast them or call toString()
         * before using them as time text.
         */
        public Object created_at;
        public Object updated_at;
        /**
         * Null when no profile was set, so reading its members needs a null check.
         */
        public AppuserBean appuser;

        public static class AppuserBean {

            public int id;
            public String uuid;
            public String nickname;
            public String avatar;
            public int level;
            public String sex;
        }
    }
}
