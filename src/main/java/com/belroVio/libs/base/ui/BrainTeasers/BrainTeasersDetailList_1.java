/*
 * Shows one brain-teaser question and keeps its answer hidden until the button is tapped, then
 * lets the user fetch another random question. The item arrives as an Intent extra read in
 * afterCreate. The button's own text serves as its state: "查看答案" means the next tap reveals and
 * "再猜" means it fetches. A fetch goes through getJok, whose callback picks a random item, resets
 * the button and the answer view, and reruns setView.
 */
package com.belroVio.libs.base.ui.BrainTeasers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belroVio.libs.base.ui.BaseActivity;
import com.belroVio.libs.data.Constants;
import com.belroVio.libs.net.MyAdUtils.utils.BrainTeasersUtils;
import com.belroVio.libs.net.bean.BeainTeasersBean;
import com.belroVio.libs.net.iViews.IGetJokView;
import com.belroVio.libs.utils.CsjUtls.CsjAdUtils;
import com.belroVio.libs.utils.gdtUtlis.GdtAdutils;
import com.lib.cooby.R;

import java.util.List;
import java.util.Random;

public class BrainTeasersDetailList_1 extends BaseActivity {

	/**
	 * This is static, so the count carries across instances of this screen for as long as the
	 * process lives.
	 */
	public static int guessAgainCount;


	TextView tvQuestion, tvAnswer, btnAnswer;


	/**
	 * The key "contentlistBean" must match the one afterCreate reads.
	 */
	public static void newTntent(Context context, BeainTeasersBean.ShowapiResBodyBean.ContentlistBean contentlistBean) {
		Intent intent = new Intent(context, BrainTeasersDetailList_1.class);
		intent.putExtra("contentlistBean", contentlistBean);

		context.startActivity(intent);
	}

	private void getJok() {
		BrainTeasersUtils.getJok(new IGetJokView() {
			@Override
			public void getJokSuccess(BeainTeasersBean beainTeasersBean) {
				try {
					if (beainTeasersBean != null) {
						if (beainTeasersBean.getShowapi_res_body() != null) {
							List<BeainTeasersBean.ShowapiResBodyBean.ContentlistBean> contentlistBeanList = beainTeasersBean.getShowapi_res_body().getList();
							// nextInt(size) yields 0 to size-1, so 0..9 for ten items. An empty
							// list makes it throw, and the catch absorbs that and leaves the
							// current question on screen.
							contentlistBean = contentlistBeanList.get(new Random().nextInt(contentlistBeanList.size()));
							// Resetting the label and hiding the answer puts the button back in
							// its reveal state, so the next tap shows the new answer.
							btnAnswer.setText("查看答案");
							tvAnswer.setVisibility(View.GONE);

							setView();
						}
					}

				} catch (Exception e) {

					e.printStackTrace();
				}
			}
		});

	}


	/**
	 * Fetches a list first and opens the screen with its first item rather than a random one. Any
	 * failure, such as a null body, is printed and nothing opens.
	 */
	public static void newTntent(Context context) {
		BrainTeasersUtils.getJok(new IGetJokView() {
			@Override
			public void getJokSuccess(BeainTeasersBean beainTeasersBean) {
				try {
					List<BeainTeasersBean.ShowapiResBodyBean.ContentlistBean> contentlistBeanList = beainTeasersBean.getShowapi_res_body().getList();

					BeainTeasersBean.ShowapiResBodyBean.ContentlistBean data = beainTeasersBean.getShowapi_res_body().getList().get(0);
					newTntent(context, data);
				} catch (Exception e) {

					e.printStackTrace();
				}
			}
		});

	}

	private BeainTeasersBean.ShowapiResBodyBean.ContentlistBean contentlistBean;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_brain_teaser_detail_1;
	}

	@Override
	protected void initView() {
		CsjAdUtils.showCsjLoadFullScreenVideoAd(this, Constants.CSJ_NEW_INTERTERSTAL);
		GdtAdutils.getUnifiedInterstitialExpressAD(this, Constants.InterteristalPosID);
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
	 * 显示答案，按钮改为“再猜”
	 ***/
	public void btn_answer(View view) {

		tvAnswer.setVisibility(View.VISIBLE);
		btnAnswer.setText("再猜");
	}


	/***
	 * 设置文字
	 **/
	private void setView() {
		tvQuestion = findViewById(R.id.tv_question);
		tvAnswer = findViewById(R.id.tv_answer);
		btnAnswer = findViewById(R.id.btn_answer);
		tvQuestion.setText(contentlistBean.getQuestion());

		tvAnswer.setText("答案：" + contentlistBean.getAnswer());
		// setView runs again after every fetch, and each call replaces the previous listener
		// instead of adding another.
		btnAnswer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// After a reveal the label reads "再猜", so this tap fetches a new question. Any
				// other label makes the tap reveal the answer.
				if (btnAnswer.getText().toString().equals("再猜")) {
					getJok();
					// Counts "再猜" taps. Since it starts at 0, the ads open on the 5th, 10th, 15th
					// tap and so on.
					guessAgainCount++;
					if (guessAgainCount % 5 == 0) {
						openTcCSJ(Constants.CSJ_NEW_INTERTERSTAL_NJJZW);
						openTcGDT(Constants.InterteristalPosID2_NJJZW);

					}


				} else {

					btn_answer(view);
				}
			}
		});
	}

	@Override
	protected void afterCreate() {
		// This must come before setView, which dereferences contentlistBean immediately.
		contentlistBean = (BeainTeasersBean.ShowapiResBodyBean.ContentlistBean) getIntent().getSerializableExtra("contentlistBean");

		setView();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

}
