package cn.ralvotor.ad.third;

/**
 * 在后台线程检查广告开关
 */
class f extends Thread {

	private final Banner banner;

	f(Banner banner) {
		this.banner = banner;
	}

	@Override
	public void run() {
		banner.checkFlag();
	}
}
