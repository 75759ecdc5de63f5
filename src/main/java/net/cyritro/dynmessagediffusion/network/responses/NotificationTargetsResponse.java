/*
 * Gson fills this from the targets answer. It holds a list of Target kinds, each with a title and
 * Item entries that have an id and a name, plus an access token. Any list left out of the answer
 * stays null.
 */
package net.cyritro.dynmessagediffusion.network.responses;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The kinds of targets the user may write to (subjects, groups...), each with its items.
 */
public class NotificationTargetsResponse {

    @SerializedName("targets")
    private List<Target> targets;

    /**
     * The repository saves this before the response reaches its listener.
     */
    @SerializedName("accessToken")
    private String accessToken;

    public List<Target> getTargets() {
        return targets;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public static class Target {
        @SerializedName("title")
        private String title;

        @SerializedName("targets")
        private List<Item> targets;

        public String getTitle() {
            return title;
        }

        public List<Item> getTargets() {
            return targets;
        }

        /** The spinner shows a kind by its title. */
        @NonNull
        @Override
        public String toString() {
            return title;
        }
    }

    /**
     * The activity sends an item's id to the backend. It compares items by reference, because
     * equals is not overridden here.
     */
    public static class Item {
        @SerializedName("id")
        private String id;

        @SerializedName("name")
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
