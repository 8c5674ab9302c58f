/*
 * Loads the addressLinkage.json asset and turns it into LocalAddressData lists with Gson. getJson
 * supplies the raw text. setCityCoder groups the entries into a city, county and town hierarchy
 * linked by id and pid, and getCity returns the direct children of one id. Each caller re-reads
 * and re-parses the whole file.
 */
package com.welvano.Utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welvano.Model.LocalAddressData;
import com.orhanobut.logger.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParseJsonUtil {
    /**
     * 通过json文件路径解析json文件内容
     *
     * @param fileName json文件
     * @param context    上下文
     * @return json字符串
     */
    public static String getJson(String fileName, Context context) {
        // Without a context there are no assets to open, so an empty string is returned.
        if (context == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            // Lines are joined with no separator, which is harmless for JSON because line breaks
            // are only whitespace there.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            Logger.d(e.toString());
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    public static void setCityCoder(Context context){
        String JsonData= getJson("addressLinkage.json", context);

        Type listType = new TypeToken<List<LocalAddressData>>() {
        }.getType();
        Gson gson = new Gson();
        List<LocalAddressData> citys=gson.fromJson(JsonData, listType);
        Map<String,List<LocalAddressData>> countyListMap=new HashMap<>();
        Map<String,List<LocalAddressData>> townListMap=new HashMap<>();
        Map<String,LocalAddressData> savaCityCoder=new HashMap<>();
        int citysSize=citys.size();
        List<LocalAddressData> tempList=new ArrayList<>();
        // 筛选出类型为"2"的城市
        for(int z=0;z<citysSize;z++){
            // Entries with type "2" are taken as the top level and are also indexed by id in
            // savaCityCoder.
            if(citys.get(z).getType().equals("2")){
                tempList.add(citys.get(z));
                savaCityCoder.put(citys.get(z).getId(),citys.get(z));
            }
        }
        // Removing the top level first narrows the inner search to the remaining entries.
        citys.removeAll(tempList);
        int countyListSize=citys.size();
        List<LocalAddressData> townListMapT=new ArrayList<>();
        for(int j=0;j<tempList.size();j++){
            List<LocalAddressData> countyList=new ArrayList<>();
            for(int i=0;i<countyListSize;i++){
                // A county belongs to a city when its pid equals the city id. For example, a city
                // with id "10" collects every remaining entry whose pid is "10".
                if(tempList.get(j).getId().equals(citys.get(i).getPid())){
                    countyList.add(citys.get(i));
                }
            }
            countyListMap.put(tempList.get(j).getId(),countyList);
            townListMapT.addAll(countyList);
        }
        // With counties removed, only the entries left can be towns, matched against county ids in
        // the same way.
        citys.removeAll(townListMapT);
        int townListMapTSize=citys.size();
        for(int m=0;m<townListMapT.size();m++){
            List<LocalAddressData> townList=new ArrayList<>();
            for(int n=0;n<townListMapTSize;n++){
                if(townListMapT.get(m).getId().equals(citys.get(n).getPid())){
                    townList.add(citys.get(n));
                }
            }
            townListMap.put(townListMapT.get(m).getId(),townList);
        }
    }

    public static List<LocalAddressData> getCity(Context context, String cityId){
        List<LocalAddressData> tempList=new ArrayList<>();
        String JsonData= getJson("addressLinkage.json", context);

        Type listType = new TypeToken<List<LocalAddressData>>() {
        }.getType();
        Gson gson = new Gson();
        List<LocalAddressData> citys=gson.fromJson(JsonData, listType);

        // Linear scan that keeps file order: entries whose pid equals cityId are returned, and an
        // unknown id gives an empty list.
        for(int i=0,size=citys.size();i<size;i++){
            if(citys.get(i).getPid().equals(cityId)){
                tempList.add(citys.get(i));
            }
        }
        return tempList;
    }

}
