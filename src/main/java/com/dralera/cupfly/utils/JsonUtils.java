package com.dralera.cupfly.utils;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;

public class JsonUtils {

	/**
	 * Copies the top-level keys of the object into a new map. Values stay as org.json gives them
	 * (JSONObject, JSONArray, String, numbers, Boolean, JSONObject.NULL).
	 */
	public static HashMap<String, Object> parse(JSONObject json) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		Iterator<String> keys = json.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			map.put(key, json.opt(key));
		}
		return map;
	}

	/**
	 * Sets each public field of target whose name is a key of src. String fields take the value's
	 * text (an array or object as its JSON text); int, long, boolean and double fields are
	 * converted, a value that does not convert gives 0 or false. Absent or null keys and fields of
	 * other types are left as they are. A null src sets nothing.
	 */
	public static void autoMappingJsonToObject(JSONObject src, Object target) {
		if (src == null) {
			return;
		}
		for (Field field : target.getClass().getFields()) {
			String name = field.getName();
			if (Modifier.isStatic(field.getModifiers()) || src.isNull(name)) {
				continue;
			}
			Class<?> type = field.getType();
			try {
				if (type == String.class) {
					field.set(target, src.opt(name).toString());
				} else if (type == int.class) {
					field.setInt(target, src.optInt(name));
				} else if (type == long.class) {
					field.setLong(target, src.optLong(name));
				} else if (type == boolean.class) {
					field.setBoolean(target, src.optBoolean(name));
				} else if (type == double.class) {
					field.setDouble(target, src.optDouble(name, 0));
				}
			} catch (IllegalAccessException e) {
				LogUtil.E(e.toString());
			}
		}
	}
}
