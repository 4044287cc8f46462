// Stand-in for the cn.addapp pickers library: a city with its counties.
package cn.addapp.pickers.entity;

import java.util.ArrayList;
import java.util.List;

public class City extends Area {
    private final List<County> counties = new ArrayList<>();

    public List<County> getCounties() {
        return counties;
    }
}
