// Stand-in for the Baidu location SDK: a located postal address.
package com.baidu.location;

public final class Address {
    public final String country, province, city, cityCode, district, street, streetNumber;

    private Address(Builder b) {
        country = b.country;
        province = b.province;
        city = b.city;
        cityCode = b.cityCode;
        district = b.district;
        street = b.street;
        streetNumber = b.streetNumber;
    }

    public static class Builder {
        private String country, province, city, cityCode, district, street, streetNumber;

        public Builder country(String v) { country = v; return this; }
        public Builder province(String v) { province = v; return this; }
        public Builder city(String v) { city = v; return this; }
        public Builder cityCode(String v) { cityCode = v; return this; }
        public Builder district(String v) { district = v; return this; }
        public Builder street(String v) { street = v; return this; }
        public Builder streetNumber(String v) { streetNumber = v; return this; }

        public Address build() { return new Address(this); }
    }
}
