/*
 * Plain holder that callers fill before handleRation reads it.
 */
package com.adsmogo.model.obj;

/**
 * 一次广告请求的配置：平台类型、平台的Key与测试模式
 */
public class Ration {

	public int type;

	public String key;

	public boolean testmodel;
}
