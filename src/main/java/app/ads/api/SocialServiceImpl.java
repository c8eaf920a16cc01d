/*
 * Adapts the social module's service interface onto the SocialManager singleton. preInit only
 * obtains the instance, so it exists early; init then runs its full setup. The activity created,
 * resumed and paused callbacks are forwarded one to one.
 */
package app.ads.api;

import android.app.Activity;
import android.content.Context;

import com.torletor.agent.SocialManager;
import com.razerdp.annotations.modules.ServiceImpl;

import app.services.core.SocialService;

/**
 * 社交模块 SocialService 实现。
 */
@ServiceImpl
public class SocialServiceImpl implements SocialService {
    
    @Override
    public void preInit() {
        // 初始化 SocialManager 单例
        SocialManager.getInstance();
    }
    
    @Override
    public void init(Context context) {
        // 执行完整初始化
        SocialManager.getInstance().init();
    }
    
    @Override
    public void onActivityCreated(Activity activity) {
        SocialManager.getInstance().activityOnCreate(activity);
    }
    
    @Override
    public void onActivityResumed(Activity activity) {
        SocialManager.getInstance().activityOnResume(activity);
    }
    
    @Override
    public void onActivityPaused(Activity activity) {
        SocialManager.getInstance().activityOnPause(activity);
    }
}
