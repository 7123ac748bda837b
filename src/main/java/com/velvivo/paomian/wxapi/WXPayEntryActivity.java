/*
 * Receives payment results from the WeChat open SDK and reports them to the user in a modal
 * dialog. onCreate and onNewIntent pass each delivered intent to the IWXAPI, which calls back
 * onResp. Only a pay response builds the dialog, and the dialog's button closes both the dialog
 * and the activity. The dialog is kept in a field so onDestroy can dismiss it.
 */
package com.velvivo.paomian.wxapi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velvivo.paomian.R;
import com.velvivo.paomian.utils.Logger;
import com.velvivo.paomian.view.MyDialog;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	
    private IWXAPI api;

	private Dialog dialogWXPay;
	private TextView tvPayType;

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
    	setContentView(R.layout.pay_result);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // handleIntent parses the intent and calls onReq or onResp on this handler.
        api.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it when the activity is
		// reused.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		Logger.e("resp",resp.errCode+"");
		// Other response types are only logged and show nothing.
		if (resp.getType()==ConstantsAPI.COMMAND_PAY_BY_WX){
			initSuccessDialog(resp.errCode);
		}
	}

	private void initSuccessDialog(int errCode) {
		dialogWXPay = new MyDialog.Builder(this)
				.view(R.layout.dialog_wx_pay)
				.heightDimenRes(R.dimen.dp_230)
				.widthDimenRes(R.dimen.dp_302)
				.addViewOnclick(R.id.bt_enter, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialogWXPay.dismiss();
						WXPayEntryActivity.this.finish();
					}
				})
				.build();
		// The dialog can't be cancelled, so only its button closes it and finishes the activity.
		dialogWXPay.setCancelable(false);
		dialogWXPay.setCanceledOnTouchOutside(false);
		dialogWXPay.show();
		tvPayType = (TextView) dialogWXPay.findViewById(R.id.tv_pay_type);
		// Only errCode 0 counts as success, and any other code, such as a cancel, shows failure.
		if (errCode == 0) {
			tvPayType.setText("支付成功!");
		} else {
			tvPayType.setText("支付失败!");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The field is null when no pay response arrived, and dismissing here avoids leaking the
		// dialog window.
		if (dialogWXPay != null && dialogWXPay.isShowing()) {
			dialogWXPay.dismiss();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}
