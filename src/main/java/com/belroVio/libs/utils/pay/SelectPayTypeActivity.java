/*
 * Collects a payment for an amount passed in by the caller, using one selectable pay option.
 * afterCreate reads the intent extras and shows the amount. The submit button builds an OrderInfo
 * from the displayed amount and, for reward payments only, checks the network before handing the
 * order, the handler and pay_info to AlipayUtil. Success comes back either as message 9000 on the
 * handler or as a new intent whose "result" extra is 0. Either way rechargeSucceed runs, and it
 * returns RESULT_OK and finishes only in reward mode.
 */
package com.belroVio.libs.utils.pay;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belroVio.libs.base.ui.BaseActivity;
import com.belroVio.libs.net.MyAdUtils.xiaoman.utils.DeviceUtils;
import com.belroVio.libs.utils.ToastUtils;
import com.lib.cooby.R;

import java.util.Random;

public class SelectPayTypeActivity extends BaseActivity implements View.OnClickListener {


	TextView payCountTv;
	CheckBox zhifubaoCk;

	private String pay_info;
	private String amount;

	private boolean isReward;
	/**
	 * Only message code 9000 counts as success; any other code is ignored, so failures give no
	 * feedback here.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 9000:
				rechargeSucceed();
				break;
			default:
				break;
			}
		};
	};
	private OrderInfo orderInfo;

	private void initData() {

	}

	/**
	 * Both isConnected() and a CONNECTED state are required; a missing service or any exception
	 * yields false.
	 */
	public static boolean isNetworkAvailable(Context context) {
		try {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (cm != null) {
				NetworkInfo netWorkInfo = cm.getActiveNetworkInfo();
				if (netWorkInfo != null && netWorkInfo.isConnected()
						&& netWorkInfo.getState() == NetworkInfo.State.CONNECTED) {
					return true;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}

	private void pay() {
		if (!isNetworkAvailable(mContext)) {
			ToastUtils.showToast(mContext,"网络中断");
			return;
		}
		payByzfb(handler, orderInfo);
	}

	/**
	 * The handler passed in is the route by which success reaches rechargeSucceed.
	 */
	private void payByzfb(Handler handler, OrderInfo orderInfo2) {
		new AlipayUtil(this, orderInfo2, handler,pay_info);
	}

	/**
	 * Outside reward mode a success signal does nothing, and the activity stays open.
	 */
	private void rechargeSucceed() {
		if (isReward){
			ToastUtils.showToast(this, "赞赏成功，谢谢小主");
			setResult(RESULT_OK,getIntent());
			finish();
		}

	}

	@Override
	protected void afterCreate() {



		payCountTv = (TextView) findViewById(R.id.last_pay_count_tv);

		zhifubaoCk = (CheckBox) findViewById(R.id.paytype_of_zhifubao_ck);

		findViewById(R.id.paytype_of_zhifubao_ck).setOnClickListener(this);
		findViewById(R.id.paytype_of_zhifubao).setOnClickListener(this);
		findViewById(R.id.btn_pay_submit).setOnClickListener(this);

		initData();

		// The extra is cast to String, so a non-String value throws; when it is null, the tv keeps
		// its layout text.
		amount = (String) getIntent().getSerializableExtra("amount");
		isReward = getIntent().getBooleanExtra("isReward", false);
		pay_info = getIntent().getStringExtra("pay_info");

		if (amount != null) {
			payCountTv.setText(amount);
		}

	}


	@Override
	protected int getLayoutId() {
		return R.layout.activity_select_pay_type;
	}

	@Override
	public void onClick(View v) {

		// The checkbox and its row both only ever check the box and never uncheck it, so the
		// option is always chosen once tapped.
		if (v.getId() == R.id.paytype_of_zhifubao_ck) {
			zfbck();
		} else if (v.getId() == R.id.paytype_of_zhifubao) {
			zfb();
		} else if (v.getId() == R.id.btn_pay_submit) {
			paysubmit();
		}
	}


	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// A missing extra defaults to 1, so only an explicit 0 counts as success.
		int resultCode = intent.getIntExtra("result", 1);
		if (resultCode == 0) {
			rechargeSucceed();
			return;
		}
	}

	public void paysubmit() {
		orderInfo = submit();

		// Outside reward mode an order is built but never paid.
		if (isReward){
			pay();
		}

	}

	public OrderInfo submit() {
		Random random = new Random();
		int n = 0;
		// Only the last of the five random values survives the loop.
		for (int i = 0; i < 5; i++) {
			int temp = random.nextInt();
			n = temp;
		}
		OrderInfo orderInfo = new OrderInfo();
		orderInfo.userid = DeviceUtils.getDeviceId(mContext);
		orderInfo.productid = "692356222";

		// The displayed text must parse as a number, or Double.valueOf throws
		// NumberFormatException.
		orderInfo.amount = Double.valueOf(payCountTv.getText().toString());
		orderInfo.totalamount = Arith.mul(orderInfo.amount, 1.0);
		orderInfo.productname = getString(R.string.app_name);
		// The trade number is the millisecond time with n appended, so it may contain a minus
		// sign: 123456 and -42 give "123456-42".
		orderInfo.outtradeno = System.currentTimeMillis() + String.valueOf(n);

		return orderInfo;
	}


	public void zfb() {

		if (!zhifubaoCk.isChecked()) {
			zhifubaoCk.setChecked(true);
		}
	}

	public void zfbck() {

		if (!zhifubaoCk.isChecked()) {
			zhifubaoCk.setChecked(true);
		}
	}

}
