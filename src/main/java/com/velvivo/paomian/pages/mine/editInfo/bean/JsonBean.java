package com.velvivo.paomian.pages.mine.editInfo.bean;

import java.util.List;

/**
 * A province for the address picker, with its cities.
 */
public class JsonBean {
    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public static class CityBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
