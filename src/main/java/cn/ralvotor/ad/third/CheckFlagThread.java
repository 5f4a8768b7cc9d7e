/*
 * Calls banner.checkFlag on its own thread once it is started.
 */
package cn.ralvotor.ad.third;

/**
 * 在后台线程检查广告开关
 */
class CheckFlagThread extends Thread {

	private final Banner banner;

	CheckFlagThread(Banner banner) {
		this.banner = banner;
	}

	@Override
	public void run() {
		banner.checkFlag();
	}
}
