/*
 * Runs one Retrofit call at a time and reports its outcome to a subclass through onSuccess or
 * onFailure. execute checks its arguments and the network, then enqueues with the inner CallBack,
 * which routes a response through disposeNull and disposeValue, or a transport failure through
 * URL-specific or generic handling. isRunning and call are shared state: execute sets them, and
 * cancle or reset after a delivered callback clears them.
 */
package com.pridedor.sdmoney.common.http;

import com.pridedor.sdmoney.common.Constants;
import com.pridedor.sdmoney.common.ServiceManager;
import com.pridedor.sdmoney.common.cookie.CookieEvent;
import com.pridedor.sdmoney.common.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class Delegate<T extends HttpResponse> {

    private Call<T> call;
    private ServiceManager serviceManager;
    private boolean isRunning = false;

    /**
     * execute http request
     */
    public final void execute(Call<T> call, ServiceManager serviceManager) {
        // Null arguments are only logged, so no callback reaches the subclass.
        if (call == null) {
            LogUtil.d("call is null when execute request");
            return;
        }
        if (serviceManager == null) {
            LogUtil.d("serviceManager is null when execute request");
            return;
        }
        // Offline is reported synchronously with ERROR_NETWORK_UNAVAILABLE, even while a call is
        // already running.
        if (!serviceManager.getNetworkService().isAvailiable()) {
            onFailure(Constants.error.ERROR_NETWORK_UNAVAILABLE, "\u7f51\u7edc\u8fde\u63a5\u5df2\u65ad\u5f00");
            return;
        }
        // A second execute while running is dropped, and its call is never enqueued.
        if (!isRunning) {
            isRunning = true;
            this.call = call;
            this.serviceManager = serviceManager;
            call.enqueue(new CallBack());
        }
    }

    /**
     * cancle http request
     */
    public final void cancle() {
        // The cancelled call's callbacks return early on isCanceled(), so the subclass hears
        // nothing after cancle.
        if (isRunning) {
            isRunning = false;
            if (call != null) {
                call.cancel();
                call = null;
            }
        }
    }

    public boolean isRunning() {
        return isRunning;
    }

    private void reset() {
        isRunning = false;
        call = null;
    }

    /**
     * dispose response, which may be null
     */
    private void disposeNull(Response<T> response) {
        if (response == null) {
            onFailure(1, "\u6570\u636e\u89e3\u6790\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
        } else {
            T httpresponse = response.body();
            if (httpresponse == null) {
                onFailure(1, "\u6570\u636e\u89e3\u6790\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            } else {
                disposeValue(httpresponse);
            }
        }
    }

    /**
     * dispose reponse is not null
     */
    private void disposeValue(T responese) {
        int errno = responese.getErrno();

        // SUCCESS goes to onSuccess; cookie timeout or 0 posts a CookieEvent on the default
        // EventBus and then fails like any other errno.
        if (errno == Constants.error.SUCCESS) {
            onSuccess(responese);
        } else if (errno == Constants.error.ERROR_COOKIE_TIMEOUT || errno == 0) {
            EventBus.getDefault().post(new CookieEvent(errno));
            disposeFailure(responese);
        } else {
            disposeFailure(responese);
        }
    }

    /**
     * dispose failure returned by server
     */
    private void disposeFailure(T response) {
        // The message is logged either way; the two-argument onFailure gets the server's errno and
        // msg only when onFailure(T) returns false.
        if (onFailure(response)) {
            LogUtil.e(response.getMsg());
        } else {
            LogUtil.e(response.getMsg());
            onFailure(response.getErrno(), response.getMsg());
        }
    }

    /**
     * dispose http request failure
     */
    private void disposeFailure(Throwable throwable) {
        // String.valueOf turns a null message into "null" for the log; the subclass sees
        // ERROR_NETWORK and a fixed text, not the exception.
        LogUtil.e(String.valueOf(throwable.getMessage()));
        onFailure(Constants.error.ERROR_NETWORK, "\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
    }

    private void disposeFailure(String string) {
        onFailure(1, string);
    }

    /**
     * request is success and return remote data
     */
    public abstract void onSuccess(T response);

    /**
     * failure
     *
     * @param errorCode 错误码
     * @param message   错误信息
     */
    public abstract void onFailure(int errorCode, String message);

    /**
     * failure
     *
     * @param response 服务端返回对象
     * @return 是否已处理
     */
    public boolean onFailure(T response) {
        // Override and return true to handle a server error from the whole response instead of its
        // code and message.
        return false;
    }

    private class CallBack implements Callback<T> {

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // Returning before reset also keeps a call started after cancle from being marked idle
            // by the old call's late callback.
            if (call.isCanceled()) {
                LogUtil.d("request is canceled");
                return;
            }
            disposeNull(response);
            // reset runs after the subclass callback, so an execute made from inside onSuccess or
            // onFailure is ignored while isRunning is still true.
            reset();
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            if (call.isCanceled()) {
                LogUtil.d("request is candeled");
                return;
            }
            String url = call.request().url().toString();
            // Exact match on apiHost plus path: a URL with a query, such as walletdetail?page=2,
            // falls through to the generic failure.
            if (url.equals(Constants.request.apiHost + "index/login")) {
                disposeFailure("\u8d26\u53f7\u6216\u5bc6\u7801\u9519\u8bef");
            } else if (url.equals(Constants.request.apiHost + "wallet/walletdetail")) {
                // Qualified because CallBack's own onFailure(Call, Throwable) hides the outer
                // onFailure(int, String).
                Delegate.this.onFailure(202, "\u6682\u65e0\u6570\u636e");
            } else if (url.equals(Constants.request.apiHost + "message/system_message")) {
                Delegate.this.onFailure(202, "\u6682\u65e0\u6570\u636e");
            } else {
                disposeFailure(t);
            }
            reset();
        }
    }
}
