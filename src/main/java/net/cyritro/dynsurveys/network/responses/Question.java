package net.cyritro.dynsurveys.network.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a question title and its answer texts. answers is null, not empty, when the key is
 * absent.
 */
public class Question
{
    @SerializedName("title")
    private String title;

    @SerializedName("answers")
    private List<String> answers;

    /**
     * @return The title
     */
    public String getTitle()
    {
        return title;
    }

    /**
     * @param title The title
     */
    public void setTitle(String title)
    {
        this.title = title;
    }

    /**
     * @return The answers
     */
    public List<String> getAnswers()
    {
        return answers;
    }

    /**
     * @param answers The answers
     */
    public void setAnswers(List<String> answers)
    {
        // Kept by reference, so later changes to the caller's list are visible here.
        this.answers = answers;
    }
}
