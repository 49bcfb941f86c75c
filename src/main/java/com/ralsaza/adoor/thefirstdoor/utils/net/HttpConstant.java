/*
 * Network helpers. setSubscribe connects any observable to an observer, with background
 * subscription, main-thread delivery and only the first item kept. The toJson overloads serialize
 * maps or typed objects with Gson and log the result. uploadImage compresses every selected path
 * with Luban, then hands the collected files to perfromUpload.
 */
package com.ralsaza.adoor.thefirstdoor.utils.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralsaza.adoor.thefirstdoor.MyApplication;
import com.ralsaza.adoor.thefirstdoor.utils.L;
import com.ralsaza.adoor.thefirstdoor.utils.luban.Luban;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HttpConstant {
	public static final String TAG = "http";
	@Deprecated
	public static final int ONE_PAGE_ID = 1;
	public static final int FIRST_PAGE = 1;
	public static final int PAGE = 5;

	public static final String ERROR_HINT = "网络加载失败，请检查网络连接后重试";
	public static final String NO_MORE = "没有更多了";

	/**
	 * first() with an always-true predicate emits only the first item and then completes; an empty
	 * source ends in an error instead. Of the two subscribeOn calls, the one nearer the source,
	 * io, is the one that takes effect.
	 */
	public static <T> void setSubscribe(Observable<T> observable, Observer<T> observer) {
		observable
				.subscribeOn(Schedulers.io())
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.first(new Func1<T, Boolean>() {
					@Override
					public Boolean call(T t) {
						return true;
					}
				})
				.subscribe(observer);
	}

	/**
	 * Reads the versionName of the app's own package from the PackageManager.
	 */
	public static String getVersionName() {
		String nameStr = "";
		PackageManager pm = MyApplication.getInstance().getPackageManager();

		PackageInfo packInfo = null;
		try {
			packInfo = pm.getPackageInfo(MyApplication.getInstance().getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		nameStr = packInfo.versionName;
		return nameStr;
	}

	public String toJson(Map<String, Object> map) {
		String param = new Gson().toJson(map);
		L.d("param", param);
		return param;
	}

	public String toJson(Type type, Object obj) {
		return toJson(type, obj, false);
	}

	public String toJson(Type type, Object obj, boolean isExpose) {
		String param;
		if (isExpose) {
			param = new GsonBuilder().serializeNulls().excludeFieldsWithoutExposeAnnotation().create().toJson(obj, type);
		} else {
			param = new Gson().toJson(obj, type);
		}
		L.d("param", param);
		return param;
	}

	/**
	 * Each Observable.just here has no scheduler, so map and subscribe run synchronously on the
	 * calling thread, one file at a time. newFiles therefore keeps path order, and perfromUpload
	 * fires once, after the last file. With an empty list nothing is compressed and perfromUpload
	 * is never called.
	 */
	public void uploadImage(final Context context, List<String> selImageList, Observer<String> observer) {
		final File[] originalFiles = new File[selImageList.size()];
		for (int i = 0; i < originalFiles.length; i++) {
			originalFiles[i] = new File(selImageList.get(i));
		}

		final ArrayList<File> newFiles = new ArrayList<>();
		for (int i = 0; i < selImageList.size(); i++) {
			Observable.just(originalFiles[i]).map(new Func1<File, File>() {
				@Override
				public File call(File file) {
					File files = file;
					// If Luban throws an IOException, the uncompressed original file is kept for
					// the upload.
					try {
						files = Luban.with(context).load(file).get();
					} catch (IOException e) {
					}
					return files;
				}
			}).subscribe(new Action1<File>() {
				@Override
				public void call(File file) {
					newFiles.add(file);
					if (newFiles.size() == originalFiles.length) {
						perfromUpload(newFiles, observer);
					}
				}
			});
		}
	}

	public void perfromUpload(List<File> fileList, Observer<String> observer) {
	}
}
