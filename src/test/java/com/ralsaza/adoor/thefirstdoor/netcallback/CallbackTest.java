/*
 * Exercises the two callback types that requests end in, GenericsCallback with a JSON serializer
 * and CustomStringCallBack, by sending real OkHttpUtils requests to the in-process backend. Each
 * anonymous callback writes into the shared result array: slot 0 for a success, slot 1 for an
 * error. The test waits until either slot is set. Within a test, slots are reset between requests,
 * so each wait sees only the new outcome.
 */
package com.ralsaza.adoor.thefirstdoor.netcallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralsaza.adoor.thefirstdoor.AppHost;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entity.VersionEntity;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CustomStringCallBack;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.Call;

/** The two response callbacks every screen's request ends in: parsing, status and error paths. */
@RunWith(RobolectricTestRunner.class)
public class CallbackTest {

    /**
     * Slot 0 takes the parsed or raw success result, slot 1 the error or server message; JUnit 4
     * builds a new test instance per method, so each test starts with both slots null.
     */
    private final Object[] result = new Object[2];

    @Before
    public void startBackend() {
        // The returned URL is discarded; the call is made only for its effect before any request
        // is sent.
        AppHost.SERVER.url();
    }

    private GenericsCallback<VersionEntity> versionCallback() {
        // A new callback for each request, typed to VersionEntity so the serializer parses the
        // body into that class.
        return new GenericsCallback<VersionEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                result[1] = e;
            }

            @Override
            public void onResponse(VersionEntity response, int id) {
                result[0] = response;
            }
        };
    }

    @Test
    public void genericsCallbackParsesIntoItsTypeAndEndsInOnErrorOnABadBodyOrStatus() throws Exception {
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "1172/android").addParams("data", "{\"app_version\":\"1.0\"}")
                .build().execute(versionCallback());
        AppHost.await(() -> result[0] != null || result[1] != null);
        assertNull(result[1]);
        // A parsed version answer carries status 100000 and a non-null update_url.
        assertEquals("100000", ((VersionEntity) result[0]).status);
        assertTrue(((VersionEntity) result[0]).data.update_url != null);

        // An image is not JSON: the parse fails and the request ends in onError.
        result[0] = null;
        // The request goes to an image under the server's root, not the API path, to get a body
        // that is not JSON.
        OkHttpUtils.get().url(AppHost.SERVER.url() + "images/ad1.png").build().execute(versionCallback());
        AppHost.await(() -> result[0] != null || result[1] != null);
        // Only slot 0 is checked: its staying null shows that onResponse never ran.
        assertNull(result[0]);

        // An HTTP error status also ends in onError.
        result[1] = null;
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "9999/android").build().execute(versionCallback());
        AppHost.await(() -> result[0] != null || result[1] != null);
        assertNull(result[0]);
    }

    @Test
    public void customStringCallBackHandsDataOnSuccessAndTheServersMessageOtherwise() throws Exception {
        // onError is left empty, so only the paths where the server answers reach the slots; a
        // transport failure would leave both unset.
        CustomStringCallBack callback = new CustomStringCallBack() {
            @Override
            public void onError() {
            }

            @Override
            public void onSucess(String data) {
                result[0] = data;
            }

            @Override
            public void onErr(String msg) {
                result[1] = msg;
            }
        };
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "1001/android").addParams("data", "{\"mobile\":\"123\",\"type\":\"login\"}")
                .build().execute(callback);
        // A malformed mobile number makes the backend answer with its failure message, which
        // reaches onErr rather than onSucess.
        AppHost.await(() -> result[1] != null);
        assertEquals("手机号码格式不正确", result[1]);
        assertNull(result[0]);

        // This request carries no data param and is expected to succeed; slot 1 still holds the
        // earlier message, so the wait watches slot 0 only.
        OkHttpUtils.post().url(Urls.WEB_SERVER_PATH + "000/android").build().execute(callback);
        AppHost.await(() -> result[0] != null);
        assertTrue(((String) result[0]).contains("view_mode"));
    }
}
