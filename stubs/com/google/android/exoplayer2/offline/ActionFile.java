/*
 * Stores a count, then each action's uri and remove flag, and ignores the deserializers;
 * ExoPlayer's ActionFile also writes a format version and reads each action through the
 * deserializers.
 */
package com.google.android.exoplayer2.offline;

import android.net.Uri;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for ExoPlayer 2.9.4's ActionFile: keeps the actions in the given file, each as its uri
 * and its remove flag.
 */
public final class ActionFile {
    public final File file;

    public ActionFile(File file) {
        this.file = file;
    }

    // No file gives no actions.
    public DownloadAction[] load(DownloadAction.Deserializer... deserializers) throws IOException {
        if (!file.exists()) {
            return new DownloadAction[0];
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            DownloadAction[] actions = new DownloadAction[in.readInt()];
            for (int n = 0; n < actions.length; n++) {
                actions[n] = new DownloadAction(Uri.parse(in.readUTF()), in.readBoolean());
            }
            return actions;
        }
    }

    public void store(DownloadAction[] actions) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(actions.length);
            for (DownloadAction action : actions) {
                out.writeUTF(action.uri.toString());
                out.writeBoolean(action.isRemoveAction);
            }
        }
    }
}
