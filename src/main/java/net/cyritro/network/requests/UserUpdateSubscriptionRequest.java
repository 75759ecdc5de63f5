/*
 * Sends one subscription change: a key and a boolean acceptation, nested under the key
 * "userSubscription". The constructor sets only the token, so setUserSubscription must be called
 * before the body holds a subscription.
 */
package net.cyritro.network.requests;

import com.google.gson.annotations.SerializedName;

public class UserUpdateSubscriptionRequest extends BaseRequest {

    /**
     * Static, so an instance is built on its own and then attached to a request with
     * setUserSubscription.
     */
    public static class UserSubscription {
        /**
         * A primitive boolean, so it is always serialized as true or false, never null.
         */
        @SerializedName("acceptation")
        private boolean mAcceptation;

        @SerializedName("key")
        private String mKey;

        public UserSubscription(String key, boolean acceptation) {
            mKey = key;
            mAcceptation = acceptation;
        }

        public boolean getAcceptations() {
            return mAcceptation;
        }

        public String getKey() {
            return mKey;
        }

        public void setAcceptations(boolean acceptation) {
            mAcceptation = acceptation;
        }

        public void setKey(String key) {
            mKey = key;
        }
    }

    @SerializedName("userSubscription")
    private UserSubscription userSubscription;

    public UserUpdateSubscriptionRequest(String accessToken) {
        super(accessToken);
    }

    public UserSubscription getUserSubscription() {
        return userSubscription;
    }

    public void setUserSubscription(UserSubscription userSubscription) {
        this.userSubscription = userSubscription;
    }
}
