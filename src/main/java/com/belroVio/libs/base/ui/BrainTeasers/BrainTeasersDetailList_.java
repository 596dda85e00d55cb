/*
 * Shows one brain-teaser question with its answer already visible, taken from the serializable
 * item that newTntent puts in the launching Intent. afterCreate reads that extra back and setView
 * writes it into the two text views, so the extra must be present before setView runs.
 */
package com.belroVio.libs.base.ui.BrainTeasers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belroVio.libs.base.ui.BaseActivity;
import com.belroVio.libs.net.bean.BeainTeasersBean;
import com.lib.cooby.R;

public class BrainTeasersDetailList_ extends BaseActivity {

	TextView tvQuestion, tvAnswer;


	/**
	 * The item travels as an Intent extra under the key "contentlistBean", the same key
	 * afterCreate reads back.
	 */
	public static void newTntent(Context context, BeainTeasersBean.ShowapiResBodyBean.ContentlistBean contentlistBean) {
		Intent intent = new Intent(context, BrainTeasersDetailList_.class);
		intent.putExtra("contentlistBean", contentlistBean);

		context.startActivity(intent);
	}

	private BeainTeasersBean.ShowapiResBodyBean.ContentlistBean contentlistBean;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_brain_teaser_detail_;
	}

	@Override
	protected void initView() {
		TextView titleView = findViewById(R.id.title_text);
		titleView.setText("脑筋急转弯");
		findViewById(R.id.title_left_iv).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});


	}



	/***
	 * 设置文字
	 **/
	private void setView() {
		tvQuestion = findViewById(R.id.tv_question);
		tvAnswer = findViewById(R.id.tv_answer);
		tvQuestion.setText(contentlistBean.getQuestion());

		// The answer gets a fixed label prefix and is shown next to the question, with no reveal
		// step.
		tvAnswer.setText("答案：" + contentlistBean.getAnswer());
	}

	@Override
	protected void afterCreate() {
		// This must run before setView, which dereferences contentlistBean right away.
		contentlistBean = (BeainTeasersBean.ShowapiResBodyBean.ContentlistBean) getIntent().getSerializableExtra("contentlistBean");

		setView();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

}
