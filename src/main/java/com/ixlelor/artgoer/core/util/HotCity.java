/*
 * A city name with a selection flag for list rows, plus static helpers that map a name to a
 * numeric type code and move a chosen city to the front of a list.
 */
package com.ixlelor.artgoer.core.util;

import java.util.List;

public class HotCity {
    private String hotcity;
    private boolean isSelect;

    public HotCity(String hotcity, boolean isSelect) {
        this.hotcity = hotcity;
        this.isSelect = isSelect;
    }


    public String getHotcity() {
        return hotcity;
    }


    public void setHotcity(String hotcity) {
        this.hotcity = hotcity;
    }


    public boolean isSelect() {
        return isSelect;
    }


    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    /**
     * map a city name to its hot type, 0 for any other city
     * @param cityName
     */

    public static int getCityHotType(String cityName) {
        // cityName must be non-null, because equals is called on it. The four names listed map to
        // 1–4.
        if (cityName.equals("最新")) {
            return 1;
        } else if (cityName.equals("北京")) {
            return 2;
        } else if (cityName.equals("上海")) {
            return 3;
        } else if (cityName.equals("杭州")) {
            return 4;
        } else {
            return 0;
        }
    }


    /**
     * remove every entry named cityName, then put hotCity at the front
     */
    public static List<Object> romoveIndexCityAndAddCity(List<Object> list, String cityName, HotCity hotCity) {
        if (list != null && list.size() > 0) {
            // Iterates from the end, so removing an item does not shift indexes that have not been
            // visited yet.
            for (int i = list.size() - 1; i >= 0; i--) {
                // Every element is cast to HotCity. An element of any other type throws
                // ClassCastException.
                if (((HotCity) list.get(i)).getHotcity().equals(cityName)) {
                    list.remove(i);
                }
            }

            // Runs only when the list is non-empty. A null or empty list is returned unchanged,
            // even when hotCity is given.
            if (hotCity != null) {
                list.add(0, hotCity);
            }
        }
        return list;
    }


}
