/*
 * A building entry with an id, project name and house type, plus a checked flag that this class
 * only writes and never reads.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

public class HistoryBuildingBean {
    private String house_type;
    private int id;
    private String project_name;
    private boolean checked;

    public String getHouse_type() {
        return house_type;
    }

    public int getId() {
        return id;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
