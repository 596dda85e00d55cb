/*
 * Links the feedback view to FeedbackSetUserFeedbackModel. submitFeedback sends the request; a
 * String reply calls showResult, while an error calls showError.
 */
package com.quatelix.app.presenter;

import com.quatelix.app.models.FeedbackSetUserFeedbackModel;
import com.quatelix.app.view.FeedbackView;

/**
 * 名称：FeedbackPresenter
 */
public class FeedbackPresenter extends BasePresenter2<FeedbackView, FeedbackSetUserFeedbackModel, String> {

    public FeedbackPresenter(Object rxObject) {
        super(rxObject);
    }

    @Override
    public void onError2(Throwable e) {
        super.onError2(e);
        view.showError();
    }

    @Override
    public void onNext2(String s) {
        view.showResult();
    }

    public void submitFeedback(String content, String contact) {
        // model is null if reflective construction failed in the base constructor.
        model.setUserFeedback(content, contact);
    }
}
