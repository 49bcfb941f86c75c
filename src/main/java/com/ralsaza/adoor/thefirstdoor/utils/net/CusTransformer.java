/*
 * Rx transformer that turns each raw JSON response into its data field or into an error. A true
 * error flag, or a status other than the success or logged-out code, becomes a MsgException
 * carrying msg. Malformed JSON, or any missing key, becomes a RuntimeException that quotes the
 * whole string.
 */
package com.ralsaza.adoor.thefirstdoor.utils.net;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;

public class CusTransformer implements Observable.Transformer<String, String> {

	public static final int SUCESS_CODE = 100000;
	public static final int OUTLOGIN_CODE = 600001;
	private static final String STATUS = "status";
	private static final String MSG = "msg";
	private static final String DATA = "data";
	private static final String ERROR = "error";

	@Override
	public Observable<String> call(Observable<String> stringObservable) {

		Observable<String> observable = stringObservable.flatMap(new Func1<String, Observable<String>>() {
			@Override
			public Observable<String> call(String s) {
				Observable<String> ob;
				try {
					JSONObject jo = new JSONObject(s);
					int stCode = jo.getInt(STATUS);
					String msg = jo.getString(MSG);
					boolean isError = jo.getBoolean(ERROR);
					if (isError) {
						ob = Observable.error(new MsgException(msg));
					} else {
						if (stCode != SUCESS_CODE && stCode != OUTLOGIN_CODE) {
							ob = Observable.error(new MsgException(msg));
						} else {
							// Example: status 100000 or 600001, with error false and data "x",
							// emits "x".
							String data = jo.getString(DATA);
							ob = Observable.just(data);
						}
					}
				} catch (JSONException e) {
					ob = Observable.error(new RuntimeException("json is wrong: " + s));
				}
				return ob;
			}
		});

		return observable;
	}
}
