package d.f.a.a.i;

import android.net.Uri;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for ExoPlayer 2.9.4's ActionFile (obfuscated i.h): keeps the actions in the given
 * file, each as its uri and its remove flag.
 */
public final class h {
    public final File file;

    public h(File file) {
        this.file = file;
    }

    // load: no file gives no actions.
    public i[] a(i.a_2... deserializers) throws IOException {
        if (!file.exists()) {
            return new i[0];
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            i[] actions = new i[in.readInt()];
            for (int n = 0; n < actions.length; n++) {
                actions[n] = new i(Uri.parse(in.readUTF()), in.readBoolean());
            }
            return actions;
        }
    }

    // store
    public void a(i[] actions) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(actions.length);
            for (i action : actions) {
                out.writeUTF(action.d_4.toString());
                out.writeBoolean(action.e);
            }
        }
    }
}
