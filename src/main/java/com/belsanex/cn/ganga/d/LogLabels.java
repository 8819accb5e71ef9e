package com.belsanex.cn.ganga.d;

/**
 * Log labels kept as bytes.
 */
public class LogLabels {

	/** ExitRunnable's label. */
	public static final byte[] EXIT = {101, 120, 105, 116};
	/** ChargeRunnable's label. */
	public static final byte[] CHARGE = {99, 104, 97, 114, 103, 101};
	/** PayRunnable's label. */
	public static final byte[] PAY = {112, 97, 121};
}
