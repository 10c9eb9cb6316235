/*
 * Runs background jobs one at a time, in submission order, on the single worker thread of this
 * injected singleton.
 */
package me.welretor.job;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ApiJobManager {
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    @Inject
    public ApiJobManager() {
    }

    public void addJobInBackground(Runnable job) {
        mExecutor.execute(job);
    }
}
