/*
 * Sets the layout as the whole content view before requesting, so any ad view it adds is on
 * screen.
 */
package com.adsmogo.example;

import android.app.Activity;
import android.os.Bundle;

import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.model.obj.Extra;
import com.adsmogo.model.obj.Ration;

/**
 * 示例：把AdsMogoLayout放到屏幕上，按Intent给出的type、key、testmodel请求一次广告
 */
public class ExampleActivity extends Activity {

	public AdsMogoLayout adsMogoLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 白底黑字
		Extra extra = new Extra();
		extra.bgRed = extra.bgGreen = extra.bgBlue = 255;
		adsMogoLayout = new AdsMogoLayout(this, 1, extra);
		setContentView(adsMogoLayout);

		Ration ration = new Ration();
		// Without extras, type is 0, which handleRation logs as an unknown type and reports as a
		// failed request. The key is then null.
		ration.type = getIntent().getIntExtra("type", 0);
		ration.key = getIntent().getStringExtra("key");
		ration.testmodel = getIntent().getBooleanExtra("testmodel", true);
		adsMogoLayout.handleRation(ration);
	}
}
