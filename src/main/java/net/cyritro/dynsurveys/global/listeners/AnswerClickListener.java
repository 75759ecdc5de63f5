/*
 * Callback for an answer being clicked, delivering the answer's text.
 */
package net.cyritro.dynsurveys.global.listeners;

public interface AnswerClickListener {

    void onAnswerClick(String text);
}
