/*
 * Carries out pay and charge requests through the 4399 recharge flow. Both entry points store the
 * context and PayInfo, record the request type in isCharge, and pass themselves as the DoAfter to
 * the inherited createOrder. afterSuccess then branches on isCharge, and both branches end in
 * doPay, which converts the price and reports the SDK result to payInfo.payCallback. A new call
 * overwrites context and payInfo, so only the latest request is tracked.
 */
package com.belsanex.cn.ganga.sj4399.stub;

import android.content.Context;
import android.util.Log;

import cn.m4399.operate.OperateCenter;

import com.belsanex.cn.ganga.base.Charger;
import com.belsanex.cn.ganga.base.DoAfter;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.base.SFMoney;
import com.belsanex.cn.ganga.base.SFOrder;

import java.math.BigDecimal;

public class ChargerImpl extends Charger implements DoAfter {

	protected String TAG = "sj4399";

	private Context context;

	/**
	 * Reset to 0 by pay, and set to payInfo.defaultCount when a charge order succeeds.
	 */
	private int payCount = 0;

	private PayInfo payInfo;


	public ChargerImpl() {
		super();
	}
	
	

	@Override
	public void pay(Context context, PayInfo info) {
		this.context = context;
		payCount = 0;
		info.isCharge = false;
		this.payInfo = info;
		
		this.createOrder(context, info, this, null);
	}

	@Override
	public void charge(Context context, PayInfo info) {
		this.context = context;
		info.isCharge = true;
		this.payInfo = info;

		this.createOrder(context, info, this, null);
	}

	@Override
	public void afterFailed(String errorInfo, Exception e) {

		// Failure reporting reads payInfo, so pay or charge must have set it first.
		if(payInfo.payCallback != null){
			payInfo.payCallback.onFailed(errorInfo) ;
		}
	}

	@Override
	public void afterSuccess(SFOrder sfOrder) {

		if(payInfo.isCharge){
			payCount = payInfo.defaultCount ;
			this.doCharge(sfOrder);
		}else{
			this.doPay(sfOrder);
		}
		
	}
	
	public void doPay( SFOrder order){
		
		// unitPrice is taken as fen by createFromRMBFen and multiplied by defaultCount, then
		// intValue truncates the yuan value. For example, unitPrice 150 with defaultCount 3 gives
		// 450 fen, which is 4.5 yuan, and recharge receives 4.
		BigDecimal unitPrice = new BigDecimal(payInfo.unitPrice);
		SFMoney money = SFMoney.createFromRMBFen(unitPrice).multiply(new BigDecimal( payInfo.defaultCount));
		int price = money.valueOfRMBYuan().intValue();
		
		// The center is used without a null check, so ActivityStubImpl.initSDK must have run.
		OperateCenter center = ActivityStubImpl.getOpeCenter() ;
		
		center.recharge(context, price, order.orderId, payInfo.itemName,
				new OperateCenter.OnRechargeFinishedListener() {
            @Override
            public void onRechargeFinished(boolean success,
                    int resultCode, String tips) {

            	if (success) {
            		if(payInfo.payCallback != null){
            			payInfo.payCallback.onSuccess(tips) ;
            		}
            		Log.w(TAG, "pay success") ;
            	} else {
            		// The SDK's message for resultCode is only logged; the callback receives the
            		// tips text.
            		String failInfo = OperateCenter.getResultMsg(resultCode);
            		if(payInfo.payCallback != null){
            			payInfo.payCallback.onFailed(tips) ;
            		}
            		Log.w(TAG, "pay fail " + failInfo) ;
            	}
            }
			        });
		
	}
	
	/**
	 * Charges follow the same recharge path as pays; the only difference is the payCount set in
	 * afterSuccess.
	 */
	public void doCharge( SFOrder order){
		
		doPay(order) ;
	}
}
