/*
 * Wraps Gson to convert between JSON strings and objects, creating a fresh Gson on each call;
 * beanToJson also logs the produced JSON at error level.
 */
package com.ralsaza.adoor.thefirstdoor.rong;

import android.util.Log;

import com.google.gson.Gson;

public class JsonMananger {

	private static final String tag = JsonMananger.class.getSimpleName();

	/**
	 * json to bean
	 *
	 * @throws HttpException
	 */
	public static <T> T jsonToBean(String jsonString, Class<T> cls) throws HttpException {
		T t = null;
		Gson gson = new Gson();
		// Malformed JSON surfaces as Gson's runtime exception, not as the declared HttpException.
		t = gson.fromJson(jsonString, cls);
		return t;
	}

	/**
	 * bean to json
	 */
	public static String beanToJson(Object bean) throws HttpException {
		String result = null;
		Gson gson = new Gson();
		result = gson.toJson(bean);
		Log.e(tag, "beanToJson: " + result);
		return result;
	}
}
