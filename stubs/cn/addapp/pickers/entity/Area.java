// Stand-in for the cn.addapp pickers library: base of the province/city/county entities.
package cn.addapp.pickers.entity;

public abstract class Area {
    private String areaName;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
