/*
 * Holds one region's list of clickable map sub-areas, each a LocalMapInfoDto with its own detail
 * list. Subclasses fill in the region code, name and base map image ids in their constructors.
 * Lookups search every detail entry by name or by code and return an index within the matching
 * entry's own list.
 */
package com.dralera.cupfly.data.finder_area;

import android.content.Context;

import com.dralera.cupfly.dto.LocalMapInfoDto;

import java.util.ArrayList;

public class BaseAreaInfo {
    protected int base_map;
    protected int base_map_d;
    public int AREA;
    public String NAME;
    public ArrayList<LocalMapInfoDto> localeInfo;
    protected Context mContext;

    public BaseAreaInfo(Context context){
        mContext = context;
        localeInfo = new ArrayList<LocalMapInfoDto>();
    }

    public void add(LocalMapInfoDto dto){
        localeInfo.add(dto);
    }

    public LocalMapInfoDto get(int position){
        // A position past the end clamps to the last entry, for example 15 with 12 entries gives
        // 11; a negative position or an empty list still throws.
        int i = (position < localeInfo.size()) ? position : localeInfo.size()-1;
        return  localeInfo.get(i);
    }

    public int size(){
        return localeInfo.size();
    }

    public int getBaseMap(){
        return base_map;
    }
    public int getBaseMapDisabled(){
        return base_map_d;
    }

    public int getAreaSubPositionByName(String area_name){
        int result = 0;
        for(int i=0;i<localeInfo.size(); i++){
            for(int j=0; j<localeInfo.get(i).area_detail_list.size(); j++){
                if(localeInfo.get(i).area_detail_list.get(j).area_name.equals(area_name)){
                    // j is the index inside the sub-area's own detail list, not the sub-area's
                    // index. The break ends only the inner loop, so a later match overwrites the
                    // result, and no match returns 0.
                    result = j;
                    break;
                }
            }
        }
        return result;
    }
    public int getAreaSubPositionByCode(int area_detail){
        int result = 0;
        for(int i=0;i<localeInfo.size(); i++){
            for(int j=0; j<localeInfo.get(i).area_detail_list.size(); j++){
                if(localeInfo.get(i).area_detail_list.get(j).area_detail == area_detail){
                    // Same search keyed by detail code, with the same 0 when nothing matches.
                    result = j;
                    break;
                }
            }
        }
        return result;
    }
}
