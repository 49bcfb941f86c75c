/*
 * Holds one red-packet result made of a detail part with an account number and packet counts, a
 * snatched part with its own account number, a packet type and two flags. DataBean links the parts
 * through PacketDetailBean, RedPacketBean and SnatchedPacketBean. Each part is reached through a
 * getter and is null when not filled.
 */
package com.ralsaza.adoor.thefirstdoor.entity;

public class GetRedPacketEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private PacketDetailBean packet_detail;
        /**
         * packets_type appears both here and inside RedPacketBean. The two are separate fields,
         * and nothing in this class keeps them equal.
         */
        private String packets_type;
        private SnatchedPacketBean snatched_packet;
        private boolean end_share;
        private boolean snatched;

        public PacketDetailBean getPacket_detail() {
            return packet_detail;
        }

        public String getPackets_type() {
            return packets_type;
        }

        public SnatchedPacketBean getSnatched_packet() {
            return snatched_packet;
        }

        public boolean isEnd_share() {
            return end_share;
        }

        public boolean isSnatched() {
            return snatched;
        }

        public static class PacketDetailBean {
            /**
             * This account_number and the one in SnatchedPacketBean are separate strings, so read
             * the one from the part the caller needs.
             */
            private String account_number;
            private RedPacketBean red_packet;

            public String getAccount_number() {
                return account_number;
            }

            public RedPacketBean getRed_packet() {
                return red_packet;
            }

            public static class RedPacketBean {
                /**
                 * The counts are held as strings, so arithmetic such as packets_number minus
                 * packets_rest_number needs parsing first; for "10" and "3" that gives 7.
                 */
                private String packets_number;
                private String packets_rest_number;
                private String packets_type;

                public String getPackets_number() {
                    return packets_number;
                }

                public String getPackets_rest_number() {
                    return packets_rest_number;
                }

                public String getPackets_type() {
                    return packets_type;
                }
            }
        }

        public static class SnatchedPacketBean {
            private String account_number;

            public String getAccount_number() {
                return account_number;
            }
        }
    }
}
