/*
 * Signing request that adds a topic id to the shared base fields, taking its client and attendance
 * defaults from the base constructor. equals first runs the base comparison, which also checks the
 * exact class, and then compares the topic id; hashCode folds the base hash together with that id.
 */
package es.seldatro.android.asistencia.network.objects;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SignUpRequest extends SignBaseNetwork {

    @JsonProperty("topicId")
    @SerializedName("topicId")
    private String mTopicId;

    @JsonIgnore
    public String getTopicId() {
        return mTopicId;
    }

    @JsonIgnore
    public void setTopicId(final String topicId) {
        mTopicId = topicId;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final SignUpRequest that = (SignUpRequest) o;
        return Objects.equals(mTopicId, that.mTopicId);
    }

    @Override
    public int hashCode() {
        // Passing super.hashCode() into Objects.hash keeps the result in step with the chained
        // equals.
        return Objects.hash(super.hashCode(), mTopicId);
    }
}
