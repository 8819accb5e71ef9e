/*
 * Plain fields with no checks; AdapterTest expects 450 fen × 3 = 1350 fen to reach the centre as
 * 13 whole yuan.
 */
package com.belsanex.cn.ganga.base;

import com.belsanex.cn.ganga.helper.SFOnlinePayListener;

/**
 * What the game pays for: defaultCount items of unitPrice fen each.
 */
public class PayInfo {

	public boolean isCharge;
	public SFOnlinePayListener payCallback;
	public int defaultCount;
	public int unitPrice;
	public String itemName;
}
