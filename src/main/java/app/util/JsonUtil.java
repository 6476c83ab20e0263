/*
 * Thin wrappers that create a new Gson on each call to turn objects into JSON and back.
 * parameterizedType builds a generic type such as List<String> at runtime, so fromJsonType can
 * decode generic containers that a Class alone cannot describe.
 */
package app.util;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class JsonUtil {
	private JsonUtil() {
	}
	@SuppressWarnings("unchecked")
	public static <T> T fromJson2(String jsonString, Class<T> cls) {
		Gson gson = new Gson();
		return gson.fromJson(jsonString, cls);
	}
	@SuppressWarnings("unchecked")
	public static <T> T fromJsonType(String jsonString, Type type) {
		Gson gson = new Gson();
		return gson.fromJson(jsonString, type);
	}

	public static String toJson2(Object object) {
		return new Gson().toJson(object);
	}

	/**
	 * The type has no owner; e.g. fromJsonType(json, parameterizedType(List.class, String.class))
	 * decodes a JSON array into a List<String>.
	 */
	public static ParameterizedType parameterizedType(final Class<?> raw,
			final Type... args) {
		return new ParameterizedType() {
			@Override
			public Type getRawType() {
				return raw;
			}

			@Override
			public Type[] getActualTypeArguments() {
				return args;
			}

			@Override
			public Type getOwnerType() {
				return null;
			}
		};
	}
}
