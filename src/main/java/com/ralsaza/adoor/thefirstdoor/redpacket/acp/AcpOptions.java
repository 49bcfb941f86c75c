package com.ralsaza.adoor.thefirstdoor.redpacket.acp;

/**
 * What one permission request asks for: the permissions and, optionally, the purpose shown to
 * the user while the system dialog is up.
 */
public class AcpOptions {

    private final String[] mPermissions;
    private final String mPurpose;

    private AcpOptions(Builder builder) {
        mPermissions = builder.mPermissions;
        mPurpose = builder.mPurpose;
    }

    public String[] getPermissions() {
        return mPermissions;
    }

    public String getPurpose() {
        return mPurpose;
    }

    public static class Builder {
        private String[] mPermissions;
        private String mPurpose;

        public Builder setPermissions(String... permissions) {
            mPermissions = permissions;
            return this;
        }

        public Builder setPurpose(String purpose) {
            mPurpose = purpose;
            return this;
        }

        public AcpOptions build() {
            if (mPermissions == null || mPermissions.length == 0) {
                throw new IllegalArgumentException("no permissions to request");
            }
            return new AcpOptions(this);
        }
    }
}
