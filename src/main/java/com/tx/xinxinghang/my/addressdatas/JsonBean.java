/*
 * Gson model of one province in the region asset. Each province lists its cities, and each city
 * lists its districts under res, all named by REGION_NAME. Through IPickerViewData the picker
 * labels a province with its name.
 */
package com.tx.xinxinghang.my.addressdatas;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A province of assets/citys_data.json with its cities and their districts.
 */
public class JsonBean implements IPickerViewData {

    /**
     * Gson matches private fields to JSON keys by name, so REGION_NAME, city and res must keep
     * these exact spellings.
     */
    private String REGION_NAME;
    private List<CityBean> city;

    public String getREGION_NAME() {
        return REGION_NAME;
    }

    public List<CityBean> getCity() {
        return city;
    }

    @Override
    public String getPickerViewText() {
        return REGION_NAME;
    }

    public static class CityBean {

        private String REGION_NAME;
        private List<ResBean> res;

        public String getREGION_NAME() {
            return REGION_NAME;
        }

        public List<ResBean> getRes() {
            return res;
        }
    }

    public static class ResBean {

        private String REGION_NAME;

        public String getREGION_NAME() {
            return REGION_NAME;
        }
    }
}
