/*
 * Keeps one shared Gson, built on the first getGson call and reused by every helper here. That
 * Gson skips fields annotated with Ignore, pretty-prints, and writes null fields. getRequestJson
 * and toJson serialize, fromJson and getResponseJsonObject parse, and type supplies a
 * ParameterizedType for generic targets.
 */
package com.lanmetro.pbook.bean;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Gson 工具类，带 @Ignore 注解的字段不参与序列化与反序列化。
 * 指定泛型类型解析时可用 JsonManage.type(Foo.class, Bar.class)。
 * 
 *
 */
public final class JsonManage {

	private static Gson gson;

	private JsonManage() {
	}

	/**
	 * The cast is unchecked, so a wrong T surfaces as a ClassCastException where the result is
	 * used.
	 */
	public static <T> T fromJson(String json, Type type) {
		return (T) getGson().fromJson(json, type);
	}

	public static <T> T fromJson(String json, Class<T> classOfT) {
		return (T) getGson().fromJson(json, classOfT);
	}

	public static Gson getGson() {

		if (gson == null) {

			GsonBuilder gsonBuilder = new GsonBuilder();
			gsonBuilder.setExclusionStrategies(new ExclusionStrategy() {
				@Override
				public boolean shouldSkipClass(Class<?> clazz) {
					return false;
				}

				@Override
				public boolean shouldSkipField(FieldAttributes f) {
					// A field carrying Ignore, as Request.secret does, is skipped in both
					// directions: it is neither written nor filled.
					return f.getAnnotation(Ignore.class) != null;
				}
			});
			gsonBuilder.setPrettyPrinting();
			// serializeNulls makes unset fields appear as "key": null instead of being dropped.
			gsonBuilder.serializeNulls();

			gson = gsonBuilder.create();
		}

		return gson;
	}

	public static <T extends Request> String getRequestJson(T request) {
		
		Gson gson = getGson();
		return gson.toJson(request);
	}

	public static <T extends Response> T getResponseJsonObject(String responseJson,
			Class<T> classOfT) {

		Gson gson = getGson();
		return gson.fromJson(responseJson, classOfT);
	}

	/**
	 * For example, type(List.class, Book.class) describes List<Book> for fromJson(json, Type). The
	 * owner type is reported as null.
	 */
	public static ParameterizedType type(final Class<?> raw,
			final Type... args) {
		return new ParameterizedType() {
			public Type getRawType() {
				return raw;
			}

			public Type[] getActualTypeArguments() {
				return args;
			}

			public Type getOwnerType() {
				return null;
			}
		};
	}

	public static String toJson(Object obj) {
		return JsonManage.getGson().toJson(obj);
	}

}
