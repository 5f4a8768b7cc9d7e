package cn.ralvotor.ad.c;

/**
 * 检查AppMedia的AppId是否已设置
 */
public class a_2 {

	public void a() {
		if (cn.ralvotor.ad.g.b_2.a == null || cn.ralvotor.ad.g.b_2.a.isEmpty()) {
			throw new IllegalStateException("AppMedia app id is not set");
		}
	}
}
