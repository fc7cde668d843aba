package me.wcy.htmltext;

/**
 * <h1>说明</h1>
 * <p>资源类</p>
 */
public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 0x7f120037;

        private string() {
        }
    }
}
