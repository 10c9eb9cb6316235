/*
 * Keeps the running application as a static singleton and builds one Dagger object graph in
 * onCreate. Views such as CheckinInfoView get their fields injected through that graph.
 */
package me.welretor;

import android.app.Application;

import dagger.Module;
import dagger.ObjectGraph;
import me.welretor.views.activityfeed.CheckinInfoView;

public class WelreTorApplication extends Application {
    /**
     * Null until onCreate runs.
     */
    private static WelreTorApplication sInstance;
    private ObjectGraph mObjectGraph;

    @Module(injects = CheckinInfoView.class)
    static class AppModule {
    }

    public static WelreTorApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        mObjectGraph = ObjectGraph.create(new AppModule());
    }

    /**
     * Works only after onCreate has built the graph.
     */
    public void inject(Object object) {
        mObjectGraph.inject(object);
    }
}
