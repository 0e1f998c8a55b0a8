/*
 * Base OkGo callback that parses a reply body as JSON into the type its subclass fixes, and leaves
 * every other event empty except onSuccess, which subclasses implement. The target type is found
 * by reflection on the subclass's generic superclass, so a subclass must extend it directly with a
 * concrete type argument, as JsonCallback<AdConfigModel> does; otherwise the result is null.
 */
package app.handler;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class JsonCallback<T> implements Callback<T> {

    @Override
    public void onFinish() {
    }

    /**
     * 拦截请求报文
     */
    @Override
    public void onStart(Request<T, ? extends Request> request) {
    }

    /**
     * 解析返回的数据
     */
    @Override
    public T convertResponse(Response response) {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        // A fresh default Gson is used, not AppHelper.gson, so the Long adapter registered there
        // doesn't apply to these replies.
        Gson gson = new Gson();
        JsonReader reader = new JsonReader(body.charStream());
        // 利用反射获取泛型的类型
        Type genericSuperclass = getClass().getGenericSuperclass();
        if (genericSuperclass instanceof ParameterizedType) {
            return gson.fromJson(reader, ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0]);
        }
        return null;
    }

    /**
     * 拦截成功
     */
    @Override
    public abstract void onSuccess(com.lzy.okgo.model.Response<T> response);

    @Override
    public void onCacheSuccess(com.lzy.okgo.model.Response<T> response) {
    }

    @Override
    public void uploadProgress(Progress progress) {
    }

    @Override
    public void downloadProgress(Progress progress) {
    }
}
