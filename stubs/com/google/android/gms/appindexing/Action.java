// Stand-in for Google App Indexing (not served): a user action on a Thing, as the code builds it; nothing leaves the app.
package com.google.android.gms.appindexing;

public class Action {
    public static final String TYPE_VIEW = "http://schema.org/ViewAction";
    public static final String STATUS_TYPE_COMPLETED = "http://schema.org/CompletedActionStatus";

    private final String type, actionStatus;
    private final Thing object;

    private Action(Builder b) {
        type = b.type;
        object = b.object;
        actionStatus = b.actionStatus;
    }

    @Override
    public String toString() {
        return type + " " + (object != null ? object.getName() + " " + object.getUrl() : "") + " " + actionStatus;
    }

    public static class Builder {
        private final String type;
        private Thing object;
        private String actionStatus;

        public Builder(String type) {
            this.type = type;
        }

        public Builder setObject(Thing object) {
            this.object = object;
            return this;
        }

        public Builder setActionStatus(String actionStatus) {
            this.actionStatus = actionStatus;
            return this;
        }

        public Action build() {
            return new Action(this);
        }
    }
}
