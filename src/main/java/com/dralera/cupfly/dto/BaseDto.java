package com.dralera.cupfly.dto;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

/**
 * Base of the DTOs. Serializable so that a DTO can travel as an intent extra; the reflection
 * helpers let AppSharedData save and load the public fields by name.
 */
public class BaseDto implements Serializable {

	/**
	 * The public instance fields of the runtime class.
	 */
	public Field[] params() {
		ArrayList<Field> fields = new ArrayList<Field>();
		for (Field field : getClass().getFields()) {
			if (!Modifier.isStatic(field.getModifiers())) {
				fields.add(field);
			}
		}
		return fields.toArray(new Field[fields.size()]);
	}

	public void setValue(String name, String value) throws Exception {
		getClass().getField(name).set(this, value);
	}

	public void setIntValue(String name, int value) throws Exception {
		getClass().getField(name).setInt(this, value);
	}

	public void setBooleanValue(String name, boolean value) throws Exception {
		getClass().getField(name).setBoolean(this, value);
	}
}
