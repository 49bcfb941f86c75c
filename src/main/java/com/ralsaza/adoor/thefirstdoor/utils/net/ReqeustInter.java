/*
 * Retrofit endpoints that each take their target from a @Url argument: a full URL overrides the
 * base, and a relative one resolves against it. Responses come back as raw strings for NetWork and
 * CusTransformer to parse, except the image download, which yields the response body.
 */
package com.ralsaza.adoor.thefirstdoor.utils.net;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface ReqeustInter {

    /**
     * Sends data and app_version as URL-encoded form fields.
     */
    @FormUrlEncoded
    @POST
    Observable<String> request(@Url String wholeUrl, @Field("data") String data, @Field("app_version") String version);

    @POST
    Observable<String> uploadFile(@Url String url, @Body RequestBody requestBody, @Query("data") String data);

    @POST
    Observable<String> uploadFile(@Url String url, @Body RequestBody requestBody);

    @Multipart
    @POST
    Observable<String> uploadFile(@Url String fileUrl, @Part("description") RequestBody description,
                                  @Part MultipartBody.Part file);

    @Multipart
    @POST
    Observable<String> subFileWithText(@Url String some, @Part("data") String publishImageEntity, @Part("description") RequestBody description,
                                       @Part MultipartBody.Part file);

    @GET("")
    Observable<ResponseBody> downLoadImage(@Url String imgWholeUrl);
}
