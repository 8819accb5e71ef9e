package com.belsanex.cn.ganga.d;

/**
 * Log labels kept as bytes.
 */
public class d {

	/** ExitRunnable's label. */
	public static final byte[] x = {101, 120, 105, 116};
	/** ChargeRunnable's label. */
	public static final byte[] y = {99, 104, 97, 114, 103, 101};
	/** PayRunnable's label. */
	public static final byte[] z = {112, 97, 121};
}
