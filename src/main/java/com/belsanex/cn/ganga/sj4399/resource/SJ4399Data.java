/*
 * Loads the adapter's settings once from a bundled resource and caches them in a process-wide
 * singleton. instance() reads the raw bytes through loadLocalResource, decodes them with
 * IBH.decodeXorVB1, checks a leading magic value, then reads the app key and three small setting
 * indexes in a fixed order. ActivityStubImpl reads these fields when it configures the 4399
 * OperateCenter.
 */
package com.belsanex.cn.ganga.sj4399.resource;

import com.belsanex.cn.ganga.base.IBH;
import com.belsanex.cn.ganga.base.IPR;
import com.belsanex.cn.ganga.base.IPW;
import com.belsanex.cn.ganga.base.IR;

import java.io.InputStream;

public class SJ4399Data {
	
	private static SJ4399Data instance = null ;
	
	public String appKey = "";
	public int screenOrientation = 0;
	public int popStyle = 0;
	public int popWinPos = 0;
	
	
	public static SJ4399Data instance() {
		
		if (instance == null) {
			
			// The singleton is stored before loading, so a failed load still leaves an instance
			// holding defaults, and later calls never retry.
			instance = new SJ4399Data() ;
			
			try {
				IPW w = instance.loadLocalResource() ;
				byte[] newbuf = IBH.decodeXorVB1(w.toByteArray(), 7);
				IPR r = new IPR(newbuf) ;
				
				int magic = r.readI32() ;
				if (magic != Resource.ONLINE_CF_MAGIC) {
					throw new Exception() ;
				}
				
				// Fields are read in file order: a length-prefixed UTF-8 key, then three single
				// bytes. If a read fails partway, earlier values are kept and later ones stay at
				// their defaults.
				instance.appKey = r.readUTF8AsStringWithLength(2) ;
				instance.screenOrientation = r.readI8() ;
				instance.popStyle = r.readI8() ;
				instance.popWinPos = r.readI8() ;
			}
			catch (Throwable e) {
				// Every failure ends here, including a null result from loadLocalResource that
				// makes toByteArray throw; only a stack trace is printed.
				new Exception("don't find the necessary configuration file").printStackTrace() ;
			}
			
		}
		
		return instance ;
	}
	
	
	/**
	 * Returns null if reading throws, and also when the resource is absent, because w is created
	 * only after the stream opens.
	 */
	public IPW loadLocalResource() {
		
		IPW w = null ;
		InputStream ins = null ;
		
		try {
			ins = SJ4399Data.class.getResourceAsStream(IR.Base() + new String(Resource.ZY_COMMON_LOCAL_CONFIG)) ;
			if (ins != null) {
				w = new IPW();
				byte[] buffer = new byte[1024];

				while (true) {

					// read returns -1 at the end of the stream; a zero-length read writes nothing
					// and the loop goes on.
					int realSize = ins.read(buffer, 0, buffer.length);
					if (realSize < 0) {
						break;
					}
					w.write(buffer, 0, realSize);
				}
			}
		}
		catch (Throwable e) {
			return null ;
		}
		finally {
			if (ins != null) {
				try {
					ins.close() ;
				}
				catch (Throwable e) {
				}
			}
		}
		
		return w ;
	}
	
}
