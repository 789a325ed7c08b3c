/*
 * Reads a UTF-8 JSON asset of regions into province beans and derives the city and district name
 * lists a three-level picker needs from them. Each method re-reads and re-parses the file itself.
 * All three methods walk the same parsed order. As a result, cities[i] belongs to province i and
 * districts[i][j] to city j of province i. A failed read yields an empty province list, which
 * gives empty city and district lists as well.
 */
package com.tx.xinxinghang.my.addressdatas;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Reads the region asset into the three index-aligned lists of the province/city/district picker.
 */
public class LevelsListDate {

    private Context context;

    public LevelsListDate(Context context) {
        this.context = context;
    }

    /**
     * 省
     */
    public ArrayList<JsonBean> initJsonData(String fileName) {
        StringBuilder json = new StringBuilder();
        // try-with-resources closes the asset stream on both success and failure.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are joined without separators, which JSON parsing tolerates because line
                // breaks between tokens are only whitespace.
                json.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // An unreadable asset gives an empty list instead of an exception.
            return new ArrayList<>();
        }
        return new Gson().fromJson(json.toString(), new TypeToken<ArrayList<JsonBean>>() {
        }.getType());
    }

    /**
     * 市
     */
    public ArrayList<ArrayList<String>> initCityNames(String fileName) {
        ArrayList<ArrayList<String>> cities = new ArrayList<>();
        // The asset is parsed again here, so this list follows whatever order the file has at the
        // time of the call.
        for (JsonBean province : initJsonData(fileName)) {
            ArrayList<String> names = new ArrayList<>();
            for (JsonBean.CityBean city : province.getCity()) {
                names.add(city.getREGION_NAME());
            }
            cities.add(names);
        }
        return cities;
    }

    /**
     * 区、县
     */
    public ArrayList<ArrayList<ArrayList<String>>> initDistrictNames(String fileName) {
        ArrayList<ArrayList<ArrayList<String>>> districts = new ArrayList<>();
        // One entry per province, each holding one list of district names per city, in the same
        // order as initCityNames.
        for (JsonBean province : initJsonData(fileName)) {
            ArrayList<ArrayList<String>> cityDistricts = new ArrayList<>();
            for (JsonBean.CityBean city : province.getCity()) {
                ArrayList<String> names = new ArrayList<>();
                for (JsonBean.ResBean res : city.getRes()) {
                    names.add(res.getREGION_NAME());
                }
                cityDistricts.add(names);
            }
            districts.add(cityDistricts);
        }
        return districts;
    }
}
