/*
 * Application entry point. It keeps a static reference to itself as a global context and
 * initialises AdMobManager, SessionManager and OneSignalManager. It also watches sign-in results
 * for the whole process lifetime. Each successful sign-in stores the returned user, checks the
 * reported app version and sends the device id as a OneSignal tag.
 */
package az.skat.manager;

import android.app.Application;
import android.content.Context;

import az.skat.enums.ViewStateEnum;
import az.skat.repository.SignInRepo;
import az.skat.utils.Utils;

import com.onesignal.OneSignal;

public class App extends Application {

    private static App application;

    @Override
    public void onCreate() {
        super.onCreate();
        // This must be set before SessionManager.init runs, because init opens its preferences
        // through getContext.
        application = this;
        AdMobManager.init();
        SessionManager.init();
        OneSignalManager.initialize(this);
        SignInRepo.getInstance().getRegisterLiveData().observeForever(response -> {
            if (response.second == ViewStateEnum.SUCCESS) {
                SessionManager.setUserModel(response.first.getUser());

                Utils.checkAppVersion(response.first.getAppVersion());
                OneSignal.sendTag("notificationToken", Utils.getDeviceId());
            }
        });
        registerActivityLifecycleCallbacks(new AppLifecycle(this));
    }

    public static Context getContext() {
        return application.getApplicationContext();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    private void initOneSignal() {
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
    }
}
