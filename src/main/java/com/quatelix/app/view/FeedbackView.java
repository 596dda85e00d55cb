/*
 * Lets the feedback presenter report a successful or failed submission.
 */
package com.quatelix.app.view;

/**
 * 名称：FeedbackView
 */
public interface FeedbackView {
    void showResult();

    void showError();
}
