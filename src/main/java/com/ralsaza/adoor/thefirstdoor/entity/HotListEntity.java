/*
 * Describes a response whose data holds a list of UDataBean entries and a hot_live_record_ids
 * string. Each entry bundles broker and project details with share settings: image size and URL,
 * link, counts, reward id and silver amounts. UDataBean fields are public and also have getters,
 * so callers can use either. Both label and LabelBean.property_value are read as fields because
 * they have no getter.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class HotListEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<UDataBean> data;
        private String hot_live_record_ids;

        public List<UDataBean> getData() {
            return data;
        }

        public String getHot_live_record_ids() {
            return hot_live_record_ids;
        }

        public static class UDataBean {
            /**
             * Public with no getter, so callers read it directly and check it for null before
             * iterating.
             */
            public List<LabelBean> label;
            public String avatar_url;
            public int broker_uid;
            public String city_name;
            public int id;
            public int level;
            public String live_type;
            public String nickname;
            public String pro_name;
            public String project_img;
            public String project_name;
            public int release_type;
            /**
             * share_image_height and share_image_width are ints that read 0 when absent. An int
             * ratio computed from them throws ArithmeticException when the width is 0 and
             * truncates otherwise, for example 300 / 400 gives 0, so use floating point and guard
             * zero.
             */
            public int share_image_height;
            public String share_image_url;
            public int share_image_width;
            public String share_link;
            /**
             * share_max_count and share_rest_count are Strings while the silver fields are ints.
             * Compared as text, "10" sorts before "9", so parse them before comparing counts.
             */
            public String share_max_count;
            public String share_rest_count;
            public int share_reward_id;
            public int share_silver;
            public int share_silver_client;
            public String share_type;
            public String watch_num;
            public boolean has_red_packet;
            public boolean is_live;

            public String getAvatar_url() {
                return avatar_url;
            }

            public int getBroker_uid() {
                return broker_uid;
            }

            public String getCity_name() {
                return city_name;
            }

            public int getId() {
                return id;
            }

            public int getLevel() {
                return level;
            }

            public String getLive_type() {
                return live_type;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPro_name() {
                return pro_name;
            }

            public String getProject_img() {
                return project_img;
            }

            public String getProject_name() {
                return project_name;
            }

            public int getRelease_type() {
                return release_type;
            }

            public int getShare_image_height() {
                return share_image_height;
            }

            public String getShare_image_url() {
                return share_image_url;
            }

            public int getShare_image_width() {
                return share_image_width;
            }

            public String getShare_link() {
                return share_link;
            }

            public String getShare_max_count() {
                return share_max_count;
            }

            public String getShare_rest_count() {
                return share_rest_count;
            }

            public int getShare_reward_id() {
                return share_reward_id;
            }

            public int getShare_silver() {
                return share_silver;
            }

            public int getShare_silver_client() {
                return share_silver_client;
            }

            public String getShare_type() {
                return share_type;
            }

            public String getWatch_num() {
                return watch_num;
            }

            public boolean isHas_red_packet() {
                return has_red_packet;
            }

            /**
             * Named without the isIs prefix used by isHas_red_packet; callers must use this exact
             * name.
             */
            public boolean is_live() {
                return is_live;
            }

            /**
             * Public-field only; property_value has no getter.
             */
            public static class LabelBean {
                public String property_value;
            }
        }
    }
}
