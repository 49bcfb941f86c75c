/*
 * Three-level hierarchy held as a list of top-level entries. Each entry holds a city list, each
 * city holds an area list, and each area adds lat and lng strings. id and name have setters at
 * every level, but the nested lists do not, so code can rename or renumber nodes but not reshape
 * the tree through these methods.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

import java.util.List;

public class CityDataEntity extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null if never assigned, so walk it only after a null check.
         */
        private List<CityBean> city;
        private int id;
        private String name;

        public List<CityBean> getCity() {
            return city;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public static class CityBean {
            /**
             * The list of areas for this city, with the same null rule as the city list above it.
             */
            private List<AreaBean> area;
            private int id;
            private String name;

            public List<AreaBean> getArea() {
                return area;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public static class AreaBean {
                private int id;
                /**
                 * lat and lng are strings with no setters, so numeric use needs parsing, for
                 * example "30.5" to 30.5 with Double.parseDouble.
                 */
                private String lat;
                private String lng;
                private String name;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getLat() {
                    return lat;
                }

                public String getLng() {
                    return lng;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
