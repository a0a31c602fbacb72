/*
 * Reads and writes typed values in named SharedPreferences files. Every call opens the file by
 * name in private mode, and every write commits synchronously. Typed getters fall back to fixed
 * defaults (empty string, null set, false, 0) unless the caller passes a default. setUserInfo and
 * getUserInfo map a UserInfoDto to the user_info file by reflection, using each field's name as
 * its key and its type to choose the stored type. clearAll wipes the general and user-info files.
 */
package com.dralera.cupfly.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.dralera.cupfly.dto.UserInfoDto;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;

public class AppSharedData {

    /**
     * The DNAME_ constants are file names for the dname parameter of the methods below.
     */
    public final static String DNAME_PREFERENCE = "preference";
    public final static String DNAME_GCM_PREFER = "gcmPreference";
    public final static String GCM_REG_ID       = "gcmRegId";

    public final static String DNAME_USER_INFO = "user_info";

    public final static String DATA_IP = "DATA_IP";
    public final static String SHOW_GUIDE = "show_guide";

    public final static String KEY_FINDER_AREA = "KEY_FINDER_AREA";


    /**
     * Each put overload opens the file, sets one key and commits, so several puts mean several
     * separate disk writes.
     */
    public static void put(Context activity, String dname, String key, String value) {
        SharedPreferences prefer = activity.getSharedPreferences(dname, Context.MODE_PRIVATE);
        SharedPreferences.Editor spe = prefer.edit();
        spe.putString(key, value);
        // commit blocks until the write finishes, so a read right after sees the value; its
        // boolean success result is not checked.
        spe.commit();

    }

    public static String getString(Context activity, String dname, String key) {
        SharedPreferences prefer = activity.getSharedPreferences(dname, Context.MODE_PRIVATE);
        // A missing key reads as the empty string; a key stored with another type throws
        // ClassCastException.
        return prefer.getString(key, "");
    }

    public static String getString(Context activity, String dname, String key, String df) {
        SharedPreferences prefer = activity.getSharedPreferences(dname, Context.MODE_PRIVATE);
        return prefer.getString(key, df);
    }

    public static void put(Context activity, String dname, String key, Set<String> value) {
        SharedPreferences prefer = activity.getSharedPreferences(dname, Context.MODE_PRIVATE);
        SharedPreferences.Editor spe = prefer.edit();
        spe.putStringSet(key, value);
        spe.commit();
    }

    public static Set<String> getStringSet(Context activity, String dname, String key) {
        SharedPreferences prefer = activity.getSharedPreferences(dname, Context.MODE_PRIVATE);
        // A missing key returns null rather than an empty set, so callers must check for it.
        return prefer.getStringSet(key, null);
    }

    public static void put(Context activity, String dname, String key, boolean value) {
        SharedPreferences prefer = activity.getSharedPreferences(dname, Context.MODE_PRIVATE);
        SharedPreferences.Editor spe = prefer.edit();
        spe.putBoolean(key, value);
        spe.commit();
    }

    public static boolean getBoolean(Context activity, String dname, String key) {
        SharedPreferences prefer = activity.getSharedPreferences(dname, Context.MODE_PRIVATE);
        return prefer.getBoolean(key, false);
    }

    public static boolean getBoolean(Context activity, String dname, String key, boolean df) {
        SharedPreferences prefer = activity.getSharedPreferences(dname, Context.MODE_PRIVATE);
        return prefer.getBoolean(key, df);
    }

    public static void put(Context activity, String dname, String key, int value) {
        SharedPreferences prefer = activity.getSharedPreferences(dname, Context.MODE_PRIVATE);
        SharedPreferences.Editor spe = prefer.edit();
        spe.putInt(key, value);
        spe.commit();
    }

    public static int getInt(Context activity, String dname, String key) {
        SharedPreferences prefer = activity.getSharedPreferences(dname, Context.MODE_PRIVATE);
        return prefer.getInt(key, 0);
    }

    /**
     * int 값을 가져옴. 저장된 값이 없으면 2
     */
    public static int getIntDefault2(Context activity, String dname, String key) {
        SharedPreferences prefer = activity.getSharedPreferences(dname, Context.MODE_PRIVATE);
        return prefer.getInt(key, 2);
    }

    /**
     * Like getInt, but the caller chooses the value returned for a missing key.
     */
    public static int getIntDefaultFree(Context activity, String dname, String key, int defaultValue) {
        SharedPreferences prefer = activity.getSharedPreferences(dname, Context.MODE_PRIVATE);
        return prefer.getInt(key, defaultValue);
    }

    public static void put(Context activity, String dname, String key, long value) {
        SharedPreferences prefer = activity.getSharedPreferences(dname, Context.MODE_PRIVATE);
        SharedPreferences.Editor spe = prefer.edit();
        spe.putLong(key, value);
        spe.commit();
    }

    public static long getLong(Context activity, String dname, String key) {
        SharedPreferences prefer = activity.getSharedPreferences(dname, Context.MODE_PRIVATE);

        return prefer.getLong(key, 0L);
    }

    /**
     * float
     */
    public static void put(Context activity, String dname, String key, float value) {
        SharedPreferences prefer = activity.getSharedPreferences(dname, Context.MODE_PRIVATE);
        SharedPreferences.Editor spe = prefer.edit();
        spe.putFloat(key, value);
        spe.commit();
    }

    public static float getFloat(Context activity, String dname, String key) {
        SharedPreferences prefer = activity.getSharedPreferences(dname, Context.MODE_PRIVATE);
        return prefer.getFloat(key, 0);
    }

    /**
     * 전체 정보를 가져옴
     */
    public static Map<String, ?> getAll(Context activity, String dname) {
        SharedPreferences prefer = activity.getSharedPreferences(dname, Context.MODE_PRIVATE);
        // Values come back with their stored types, for example Boolean for keys written by the
        // boolean put.
        return prefer.getAll();
    }


    /**
     * Saves each field from data.params() under its field name in the user_info file. A String
     * field holding exactly "true" or "false" is stored as a boolean, and getUserInfo reads it back
     * as that text. A null String field removes its key.
     */
    public static void setUserInfo(Context context, UserInfoDto data) {

        for(Field param : data.params()) {
            try {
                if(param.getType().equals(String.class)) {
                    // equals is called on the constants, so a null field does not throw here and
                    // falls to the else branch.
                    if("true".equals(param.get(data)) || "false".equals(param.get(data))) {
                        AppSharedData.put(context.getApplicationContext(), DNAME_USER_INFO, param.getName(), param.get(data).equals("true"));
                    }else {
                        AppSharedData.put(context.getApplicationContext(), DNAME_USER_INFO, param.getName(), (String) param.get(data));
                    }
                }else if(param.getType().equals(int.class)) {
                    // Field.get boxes the int, and the cast unboxes it so the int overload of put
                    // is chosen; the boolean branch works the same way.
                    AppSharedData.put(context.getApplicationContext(), DNAME_USER_INFO, param.getName(), (Integer) param.get(data));
                }else if(param.getType().equals(boolean.class)) {
                    AppSharedData.put(context.getApplicationContext(), DNAME_USER_INFO, param.getName(), (Boolean) param.get(data));
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

    }

    public static UserInfoDto getUserInfo(Context context) {
        UserInfoDto tmpItem = new UserInfoDto();
        // Reads the whole file once with getAll instead of getString, because getString would
        // throw ClassCastException on a String field that setUserInfo stored as a boolean.
        Map<String, ?> stored = AppSharedData.getAll(context.getApplicationContext(), DNAME_USER_INFO);
        for(Field param : tmpItem.params()) {

            try {
                if(param.getType().equals(String.class)) {
                    // A String field saved as a boolean reads back as "true" or "false".
                    Object value = stored.get(param.getName());
                    // A missing key becomes "", the same as getString's default.
                    tmpItem.setValue(param.getName(), value == null ? "" : value.toString());
                }else if(param.getType().equals(int.class)) {
                    // Missing int and boolean keys read back as 0 and false.
                    tmpItem.setIntValue(param.getName(), AppSharedData.getInt(context.getApplicationContext(), DNAME_USER_INFO, param.getName()));
                }else if(param.getType().equals(boolean.class)) {
                    tmpItem.setBooleanValue(param.getName(), AppSharedData.getBoolean(context.getApplicationContext(), DNAME_USER_INFO, param.getName()));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return tmpItem;
    }


    /**
     * 모든 데이터 초기화.
     */
    public static void clearAll(Context activity){
        {
            // Only the preference and user_info files are cleared; gcmPreference and any other
            // file are left as they are.
            SharedPreferences prefer = activity.getSharedPreferences(DNAME_PREFERENCE,Context.MODE_PRIVATE);
            SharedPreferences.Editor spe = prefer.edit();
            spe.clear().commit();
        }
        {
            SharedPreferences prefer = activity.getSharedPreferences(DNAME_USER_INFO,Context.MODE_PRIVATE);
            SharedPreferences.Editor spe = prefer.edit();
            spe.clear().commit();
        }
    }

}
