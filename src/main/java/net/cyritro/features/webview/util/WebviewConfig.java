/*
 * Static helpers for preparing web view requests. checkWebViewUrlPattern picks the request method
 * from tags in the URL and attaches a <token> param, and setOpenParams builds the Bundle that
 * WebViewActivity reads. BlackboardParams collects auth, user id and timestamp into a Param list,
 * and Hmac produces lowercase hex HMAC digests.
 */
package net.cyritro.features.webview.util;

import android.os.Bundle;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiacore.Param;
import net.cyritro.utils.logs.AppLog;

public class WebviewConfig {
    public static final String TAG = "WebviewConfig";
    public static final String UTILITY_CLASS_TAG = "Utility class";

    private WebviewConfig() {
        throw new IllegalStateException(UTILITY_CLASS_TAG);
    }

    public static class BlackBoardParamId {

        public static final String AUTH = "auth";
        public static final String USERID = "userId";
        public static final String TIMESTAMP = "timestamp";

        private BlackBoardParamId() {
            throw new IllegalStateException(UTILITY_CLASS_TAG);
        }
    }

    private static void setBaseItemTokenParams(BaseItem baseItem) {
        // Replaces any params the item had with a one-element list holding a param named <token>.
        Param param = new Param();
        param.setName("<token>");
        param.setValue("");
        ArrayList<Param> params = new ArrayList<>();
        params.add(param);
        baseItem.setParams(params);
    }

    public static void checkWebViewUrlPattern(BaseItem bi, String url) {
        // Tags are checked in order, so a URL containing both <bearer> and <token> takes the
        // BEARER branch. For example, "x<bearer>y" becomes "x<token>y" with method BEARER; a URL
        // with only <url_token> keeps its text and gets POST; a URL with no tag gets GET and its
        // params are left as they were. A null url throws NullPointerException.
        if (url.contains("<bearer>")) {
            bi.setUrl(url.replace("<bearer>", "<token>"));
            bi.setMethod(WebviewMethods.BEARER);
            setBaseItemTokenParams(bi);
        } else if (url.contains("<token>") || url.contains("<url_token>")) {
            bi.setMethod(WebviewMethods.POST);
            bi.setUrl(url);
            setBaseItemTokenParams(bi);
        } else {
            bi.setUrl(url);
            bi.setMethod(WebviewMethods.GET);
        }
    }

    public static Bundle setOpenParams(BaseItem spannedMessageText, int idMessage, String url, String name, String origen) {
        // Keys match those WebViewActivity reads: mBaseInfoItem is its BASE_INFO_ITEM, urlKey and
        // nameKey feed the item and analytics, the int idKey is logged as an int identifier and
        // sourceKey becomes originItemType.
        Bundle mActivityParameters = new Bundle();
        mActivityParameters.putParcelable("mBaseInfoItem", spannedMessageText);
        mActivityParameters.putInt("idKey", idMessage);
        mActivityParameters.putString("urlKey", url);
        mActivityParameters.putString("nameKey", name);
        mActivityParameters.putString("destKey", "webview");
        mActivityParameters.putString("sourceKey", origen);
        mActivityParameters.putBoolean("animationKey", true);
        return mActivityParameters;
    }

    public static class BlackboardParams {
        private String mAuth = "";
        private String mUserId = "";
        private String mTimeStamp = "";

        public String getTimeStamp() {
            return mTimeStamp;
        }

        public String getUserId() {
            return mUserId;
        }

        public void setAuth(String auth) {
            mAuth = auth;
        }

        public void setTimeStamp(String timeStamp) {
            mTimeStamp = timeStamp;
        }

        public void setUserId(String userId) {
            mUserId = userId;
        }

        public List<Param> getParamList() {
            // An empty field only triggers a warning and the list is still built; a null field is
            // not caught here, since "".equalsIgnoreCase(null) is false.
            if ("".equalsIgnoreCase(mAuth)
                    || "".equalsIgnoreCase(mUserId)
                    || "".equalsIgnoreCase(mTimeStamp)) {
                AppLog.w(TAG, "¡¡¡Some parameters are empty!!!");
            }
            // Always three entries, in the order auth, userId, timestamp, under the
            // BlackBoardParamId names.
            List<Param> paramList = new ArrayList<>();
            paramList.add(new Param(BlackBoardParamId.AUTH, mAuth));
            paramList.add(new Param(BlackBoardParamId.USERID, mUserId));
            paramList.add(new Param(BlackBoardParamId.TIMESTAMP, mTimeStamp));
            return paramList;
        }
    }


    public static class Hmac {
        private Hmac() {
            throw new IllegalStateException(UTILITY_CLASS_TAG);
        }

        public static String sha1(String key, String data) {
            return hmacSha(key, data, "HmacSHA1");
        }

        public static String sha256(String key, String data) {
            return hmacSha(key, data, "HmacSHA256");
        }

        private static String hmacSha(String key, String data, String algorithm) {
            // Any exception, such as an unknown algorithm or a null key or data, is logged and
            // yields null, so callers must handle a null result.
            String res = null;
            try {
                final SecretKeySpec signingKey = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), algorithm);
                final Mac mac = Mac.getInstance(algorithm);
                mac.init(signingKey);

                // Output has two hex characters per MAC byte: 40 for HmacSHA1, 64 for HmacSHA256.
                final byte[] hash = mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
                // to lowercase hexits
                byte[] hextab = {'0', '1', '2', '3', '4', '5', '6', '7',
                        '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
                byte[] hash2 = new byte[2 * hash.length];
                for (int i = 0; i < hash.length; i++) {
                    // Masking turns a signed byte into 0..255; byte -85 gives 171 (0xAB), whose
                    // high nibble 10 maps to 'a' and low nibble 11 to 'b'.
                    int bHex = 0xFF & hash[i];
                    hash2[2 * i] = hextab[bHex >>> 4];// higher
                    hash2[2 * i + 1] = hextab[bHex & 0x0F];// lower
                }
                res = new String(hash2);
            } catch (Exception e) {
                AppLog.w(TAG, "hmacSha: " + e.getMessage());
            }
            return res;
        }
    }
}
