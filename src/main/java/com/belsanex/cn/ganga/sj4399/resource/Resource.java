/*
 * Constant data for the 4399 adapter, stored as byte arrays and turned into strings where they are
 * used.
 */
package com.belsanex.cn.ganga.sj4399.resource;

public class Resource {

	/**
	 * SJ4399Data converts this with new String and appends it to IR.Base() to form the path of the
	 * resource it loads.
	 */
	public static final byte[] ZY_COMMON_LOCAL_CONFIG = {111,110,108,105,110,101,95,97,110,100,114,111,105,100,95,99,111,109,109,111,110,95,115,106,52,51,57,57,46,100,97,116,97};
	
	public static final byte[] cdata = {99, 111, 109, 46, 115, 110, 111, 119, 102, 105, 115, 104, 46, 99, 110, 46, 103, 97, 110, 103, 97, 46, 115, 106, 52, 51, 57, 57, 46, 115, 116, 117, 98, 46, 65, 100, 97, 112, 116, 101, 114, 70, 97, 99, 116, 111, 114, 121};
	public static final byte[] fdata = {99, 111, 109, 46, 115, 110, 111, 119, 102, 105, 115, 104, 46, 99, 110, 46, 103, 97, 110, 103, 97, 46, 115, 106, 52, 51, 57, 57, 46, 115, 116, 117, 98, 46, 73, 110, 105, 116, 76, 105, 115, 116, 101, 110, 101, 114, 70, 97, 99, 116, 111, 114, 121};

	/**
	 * SJ4399Data.instance() requires the first 32-bit value of the decoded config to equal this;
	 * otherwise it abandons parsing and keeps the default settings.
	 */
	public static final int	ONLINE_CF_MAGIC = -1995896575; 
	
}
