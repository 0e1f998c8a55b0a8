// Stand-in for the divider library's fixed-colour provider under its obfuscated name d.r.a.d_2 (not served).
package d.r.a;

public class d_2 {

    private final int color;

    public d_2(i.a_2 builder, int color) {
        this.color = color;
    }

    /** The divider colour. */
    public int a() {
        return color;
    }
}
