/*
 * Registers a debug page in DebugSystem whose four buttons exercise the rating flow: opening the
 * rate dialog through a route URL, showing it directly behind two guards, requesting the Google
 * review, and submitting an internal comment. Each click builds its own RateRepository, so no
 * state is shared between buttons. Outcomes are reported only through debugLog, which writes to
 * LogUtil under TAG.
 */
package com.jalnoren.plugin.rate.manager;

import com.jalnoren.bean.BaseRespBean;
import com.jalnoren.plugins.pao.RateStateStore;
import com.jalnoren.route.BBRouteUtil;
import com.jalnoren.utils.NetworkUtil;
import com.ralbetec.jalnoren.base.ActivityHolder;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.bbnetwork.BBResponseObserver;
import com.ralbetec.jalnoren.ds.base.DebugSystem;
import com.ralbetec.jalnoren.ds.base.page.DebugPage;
import com.ralbetec.jalnoren.ds.base.widget.ClickWidget;

import kotlin.Unit;

import retrofit2.Response;

public class DebugManager {

    private static final String TAG = "DebugManager";

    /**
     * Each call adds another page instance, since nothing here checks whether the page was already
     * registered.
     */
    public static void showDebugEntry() {
        DebugSystem.getInstance().addPage(new DebugPage("评价", "评价调试入口") {
            @Override
            public void initWidgets() {
                addWidget(new ClickWidget("路由打开好评弹窗") {
                    @Override
                    public void onClick() {
                        // Reaches the dialog through the route protocol instead of a direct call,
                        // passing scene as a JSON object after the question mark.
                        BBRouteUtil.openProtocol("babybus://business/openRateDialog?{\"scene\":\"1\"}");
                    }
                });

                addWidget(new ClickWidget("打开弹窗") {
                    @Override
                    public void onClick() {
                        //已经操作过，不显示
                        if (RateStateStore.hasOperated()) {
                            debugLog("已经操作过了，不再展示");
                            return;
                        }

                        //无网络，不显示
                        if (!NetworkUtil.isNetworkAvailable()) {
                            debugLog("无网络，不展示");
                            return;
                        }

                        // Runs only when the user has not operated before and the network is
                        // available; the literal "debug" is the only argument.
                        RateStateStore.showRateDialog("debug");

                    }
                });

                addWidget(new ClickWidget("开启谷歌评论弹窗") {
                    @Override
                    public void onClick() {
                        RateRepository rateRepository = new RateRepository();
                        // The lambda runs once the review request returns, and its log notes that
                        // finishing does not prove the review UI was actually displayed.
                        rateRepository.showGoogleReview(ActivityHolder.getCurrentActivity(), ()-> onShown());
                    }

                    private static Unit onShown() {
                        debugLog("展示完成，但是有可能因为谷歌的原因没有展示");
                        return null;
                    }
                });

                addWidget(new ClickWidget("提交内部评论") {
                    @Override
                    public void onClick() {
                        RateRepository rateRepository = new RateRepository();
                        // Every callback calls super first, so the base observer's handling runs
                        // before the log line is written.
                        rateRepository.submitInternalComment("debug test",new BBResponseObserver<BaseRespBean<?>>(){
                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                                debugLog("提交内部评完成");
                            }

                            @Override
                            public void onFail(Response<BaseRespBean<?>> response, Throwable error) {
                                super.onFail(response, error);
                                debugLog("提交内部评论失败 error is "+error);
                            }

                            @Override
                            public void onSuccess(Response<BaseRespBean<?>> response) {
                                super.onSuccess(response);
                                // message() is the HTTP status message of the Retrofit Response,
                                // not the parsed body.
                                debugLog("提交内部评论成功 response "+response.message());
                            }
                        });
                    }
                });

            }
        });
    }

    /**
     * Package-private so the anonymous widgets can call it; it delegates to log, so all output
     * shares TAG.
     */
    static void debugLog(String msg) {
        log(msg);
    }

    private static void log(String msg) {
        LogUtil.d(TAG, msg);
    }
}
