/*
 * Gives every request class Java serializability and a JSON toString.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

import com.google.gson.Gson;

import java.io.Serializable;

/** http请求基础参数 抽象类 */
public abstract class BaseHttpParam implements Serializable{

	/**
	 * Gson uses the runtime class, so each subclass's own fields, private ones included, appear in
	 * the output; a new Gson is built on every call.
	 */
	@Override
	public String toString() {
		return new Gson().toJson(this);
	}
}
