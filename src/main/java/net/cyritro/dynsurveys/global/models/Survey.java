/*
 * Holds an editable survey: a title, up to ten questions added through addQuestion, a visibility
 * type and several flags. It can be passed between Android components as a Parcelable.
 * SurveyQuestion is the nested question type, and it caps answers the same way. Each Parcel
 * constructor reads fields in exactly the order its writeToParcel writes them.
 */
package net.cyritro.dynsurveys.global.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Survey implements Parcelable {

    /**
     * Being transient, the cap is skipped by Gson serialization; it also appears in toString.
     */
    private final transient int MAX_QUESTIONS = 10;
    private String mTitle;
    /**
     * This list starts empty rather than null. setQuestions and the Parcel constructor can replace
     * it with another list.
     */
    private List<SurveyQuestion> mQuestions = new ArrayList<>();
    /**
     * The visibility type is not part of the parcel layout, so a Survey rebuilt from a Parcel has
     * null here.
     */
    private SurveyVisibilityType mVisibilityType = null;
    private boolean isActive = false;
    private boolean sendMail = false;
    private boolean pollPrivate = false;
    private boolean template = false;


    public Survey() {
    }

    /* === Parcel methods === */
    protected Survey(Parcel in) {
        // The read order is title, then questions via SurveyQuestion.CREATOR, then isActive,
        // sendMail, pollPrivate and template as bytes where non-zero means true.
        mTitle = in.readString();
        mQuestions = in.createTypedArrayList(SurveyQuestion.CREATOR);
        isActive = in.readByte() != 0;
        sendMail = in.readByte() != 0;
        pollPrivate = in.readByte() != 0;
        template = in.readByte() != 0;
    }

    /**
     * Android's Parcelable machinery uses this to rebuild a Survey and to allocate arrays of them.
     */
    public static final Creator<Survey> CREATOR = new Creator<Survey>() {
        @Override
        public Survey createFromParcel(Parcel in) {
            return new Survey(in);
        }

        @Override
        public Survey[] newArray(int size) {
            return new Survey[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each boolean is written as one byte, 1 or 0. The order must stay in step with the Parcel
     * constructor, or fields are read shifted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTitle);
        dest.writeTypedList(mQuestions);
        dest.writeByte((byte) (isActive ? 1 : 0));
        dest.writeByte((byte) (sendMail ? 1 : 0));
        dest.writeByte((byte) (pollPrivate ? 1 : 0));
        dest.writeByte((byte) (template ? 1 : 0));
    }


    public String getTitle() {

        return mTitle;
    }

    public void setTitle(String title) {

        mTitle = title;
    }

    public SurveyVisibilityType getVisibilityType() {

        return mVisibilityType;
    }

    public void setVisibilityType(SurveyVisibilityType visibilityType) {

        mVisibilityType = visibilityType;
    }

    /**
     * The primitive field is autoboxed on return, so the result is never null.
     */
    public Boolean getSendMail() {

        return sendMail;
    }

    /**
     * Passing null throws NullPointerException when it is unboxed into the primitive field.
     */
    public void setSendMail(Boolean sendMail) {

        this.sendMail = sendMail;
    }

    public boolean isPrivate() {

        return pollPrivate;
    }

    public void setPrivate(boolean privateQuestion) {

        this.pollPrivate = privateQuestion;
    }

    public boolean isActive() {

        return isActive;
    }

    public void setActive(boolean active) {

        isActive = active;
    }

    public boolean isTemplate() {

        return template;
    }

    public void setTemplate(boolean template) {

        this.template = template;
    }

    /**
     * This adds only while fewer than MAX_QUESTIONS are stored. For example, with 9 questions the
     * tenth is added and true is returned; with 10, nothing changes and false is returned.
     */
    public boolean addQuestion(SurveyQuestion question) {

        if (mQuestions.size() < MAX_QUESTIONS) {

            mQuestions.add(question);
            return true;
        }
        return false;
    }

    /**
     * The given list is stored as is, without the size cap, so later addQuestion calls act on this
     * same list.
     */
    public void setQuestions(List<SurveyQuestion> mQuestions) {

        this.mQuestions = mQuestions;
    }

    public List<SurveyQuestion> getQuestions() {

        return mQuestions;
    }


    @Override
    public String toString() {

        return "Poll{" +
                "MAX_QUESTIONS=" + MAX_QUESTIONS +
                ", mTitle='" + mTitle + '\'' +
                ", mQuestions=" + mQuestions +
                ", mVisibilityType=" + mVisibilityType +
                ", isActive=" + isActive +
                ", sendMail='" + sendMail + '\'' +
                ", pollPrivate='" + pollPrivate + '\'' +
                '}';
    }


    /**
     * A question whose fields are mapped by Gson to the JSON names id, title and answers. It has
     * its own parcel layout of id, text and answers.
     */
    public static class SurveyQuestion implements Parcelable{

        @SerializedName("id")
        private Integer id = null;

        @SerializedName("title")
        private String questionText;

        @SerializedName("answers")
        private List<String> answers = new ArrayList<>();

        /**
         * Being transient, this is skipped by Gson. Objects built by the Parcel constructor still
         * get 5, because the field initializer runs before the constructor body.
         */
        private transient int maxAnswers = 5;


        public SurveyQuestion() {
        }

        /* === Parcel Methods: === */
        protected SurveyQuestion(Parcel in) {
            // readValue pairs with writeValue, so a null id round-trips as null.
            this.id = (Integer) in.readValue(Integer.class.getClassLoader());
            questionText = in.readString();
            // If a null list was written, createStringArrayList returns null here.
            answers = in.createStringArrayList();

        }

        public static final Creator<SurveyQuestion> CREATOR = new Creator<SurveyQuestion>() {
            @Override
            public SurveyQuestion createFromParcel(Parcel in) {

                return new SurveyQuestion(in);
            }

            @Override
            public SurveyQuestion[] newArray(int size) {

                return new SurveyQuestion[size];
            }
        };


        /**
         * Accepts an answer only while fewer than maxAnswers are stored. With 5 answers present it
         * returns false and leaves the list unchanged.
         */
        public boolean addAnswer(String answer) {

            if (answers.size() < maxAnswers) {

                answers.add(answer);
                return true;
            }
            return false;
        }

        public void setQuestionText(String questionText) {

            this.questionText = questionText;
        }

        public void setAnswers(List<String> answers) {

            this.answers = answers;
        }

        public List<String> getAnswers() {

            return answers;
        }

        public String getQuestionText() {

            return questionText;
        }

        public Integer getId() {

            return id;
        }

        public void setId(Integer id) {

            this.id = id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            // writeValue is used rather than writeInt so that a null id can be written.
            dest.writeValue(id);
            dest.writeString(questionText);
            dest.writeStringList(answers);
        }

        /**
         * This reads the same layout as the Parcel constructor, but into an existing question. It
         * replaces the answers list.
         */
        public void readFromParcel(Parcel in) {

            id = (Integer) in.readValue(Integer.class.getClassLoader());
            questionText = in.readString();
            answers = in.createStringArrayList();
        }
    }
}
