/*
 * Channel values are plain ints and are not range-checked here.
 */
package com.adsmogo.model.obj;

/**
 * 广告的背景色与文字颜色(0..255)
 */
public class Extra {

	public int bgRed;
	public int bgGreen;
	public int bgBlue;

	public int fgRed;
	public int fgGreen;
	public int fgBlue;
}
