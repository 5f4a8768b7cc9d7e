/*
 * Immutable pair that Login.login parses from the server's reply: a numeric code and the session
 * text.
 */
package cn.ralvotor.ad.e;

/**
 * 登录结果：code为0表示成功，以及会话
 */
public class LoginResult {

	private final int code;

	private final String session;

	public LoginResult(int code, String session) {
		this.code = code;
		this.session = session;
	}

	public String getSession() {
		return session;
	}

	public int getCode() {
		return code;
	}
}
