/*
 * Builds the Retrofit interfaces once and offers multipart image upload and raw image download.
 * init must run before the other methods, because they use sInter directly; later init calls do
 * nothing. Uploads pass through CusTransformer, so callers receive the response's data field, or
 * an error, on the main thread.
 */
package com.ralsaza.adoor.thefirstdoor.utils.net;

import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.service.ReqService;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetWork {

    private static final String BASE_URL = Urls.WEB_SERVER_PATH;
    private static ReqeustInter sInter;
    public static ReqService reqService;

    /**
     * Scalars is registered before Gson, so String bodies are handled as plain text and other
     * types fall through to Gson.
     */
    public static void init(OkHttpClient okHttpClint) {
        if (sInter == null) {
            Retrofit.Builder builder = new Retrofit.Builder();

            builder.baseUrl(BASE_URL);

            builder.addConverterFactory(ScalarsConverterFactory.create());
            builder.addConverterFactory(GsonConverterFactory.create());

            builder.client(okHttpClint);

            builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());

            Retrofit sRetrofit = builder.build();
            sInter = sRetrofit.create(ReqeustInter.class);

            reqService = sRetrofit.create(ReqService.class);
        }
    }

    public static Observable<String> subMulFile(String wholeUrl, List<File> fileList) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Form file names come from the last eight digits of the current time in milliseconds,
        // minus i+1 for each file, with the original extension kept. For example, a time ending
        // 12345678 names the first file 12345677.jpg and the second 12345676.png. Leading zeros
        // are lost in the Integer, so 00001234 gives 1233. A name with no dot uses the whole name
        // as the extension, and the MIME type is image/ plus that extension.
        String timeStr = String.valueOf(System.currentTimeMillis());
        timeStr = timeStr.substring(timeStr.length() - 8);
        Integer newName = Integer.valueOf(timeStr);
        for (int i = 0; i < fileList.size(); i++) {
            File file = fileList.get(i);
            String fileName = file.getName();

            int lastPosition = fileName.lastIndexOf(".");
            String affix = fileName.substring(lastPosition + 1);
            String filePath = (newName - (i + 1)) + "." + affix;
            builder.addFormDataPart("images[" + i + "]", filePath,
                    RequestBody.create(MediaType.parse("image/" + affix), file));
        }

        RequestBody requestBody = builder.build();
        // wholeUrl is appended to BASE_URL here, so callers pass only the path.
        String url = BASE_URL + wholeUrl;
        return sInter.uploadFile(url, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new CusTransformer());
    }

    /**
     * imgWholeUrl must be a complete URL. The body is returned as is, without CusTransformer.
     */
    public static Observable<ResponseBody> downLoadImage(String imgWholeUrl) {
        return sInter.downLoadImage(imgWholeUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static final String MULTIPART_FORM_DATA = "multipart/form-data";
}
