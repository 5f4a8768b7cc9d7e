package cn.ralvotor.ad.e;

/**
 * 登录结果：code为0表示成功，以及会话
 */
public class g {

	private final int code;

	private final String session;

	public g(int code, String session) {
		this.code = code;
		this.session = session;
	}

	public String a() {
		return session;
	}

	public int b() {
		return code;
	}
}
