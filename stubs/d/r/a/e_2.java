// Stand-in for the divider library's fixed-size provider under its obfuscated name d.r.a.e_2 (not served).
package d.r.a;

public class e_2 {

    private final int size;

    public e_2(i.a_2 builder, int size) {
        this.size = size;
    }

    /** The divider height in pixels. */
    public int a() {
        return size;
    }
}
