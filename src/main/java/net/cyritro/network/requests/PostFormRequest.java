/*
 * Wraps a message with content, author and name, serialized under the key "message". Both
 * constructors use BaseRequest's no-argument constructor, so the access token starts null and must
 * be set with setAccessToken if the call needs one.
 */
package net.cyritro.network.requests;

import com.google.gson.annotations.SerializedName;

public class PostFormRequest extends BaseRequest {

    @SerializedName("message")
    private Message message;

    public PostFormRequest(Message message) {
        this.message = message;
    }

    public PostFormRequest() {}

    public void setMessage(Message message) {
        this.message = message;
    }

    /**
     * Static, so it can be built without an outer request; it has no getters or setters, and its
     * fields are set only through the constructor.
     */
    public static class Message {

        @SerializedName("content")
        private String content;

        @SerializedName("author")
        private String author;

        @SerializedName("name")
        private String name;

        public Message(String content, String author, String name) {
            this.content = content;
            this.author = author;
            this.name = name;
        }
    }
}
