// Stand-in for OkGo's com.lzy.okgo.model.Progress (OkGo is not served): only named in callback
// signatures, never handed out by the stand-in.
package com.lzy.okgo.model;

public class Progress {
}
