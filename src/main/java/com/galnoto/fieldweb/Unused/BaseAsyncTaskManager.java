/*
 * Holds one lazily created shared instance with a public list of BaseAsyncTask objects that
 * callers read or change directly. getAllRunningAsyncTask returns null and never returns that
 * list.
 */
package com.galnoto.fieldweb.Unused;

import com.galnoto.fieldweb.AsyncManager.BaseAsyncTask;

import java.util.ArrayList;

public class BaseAsyncTaskManager {
    private static volatile BaseAsyncTaskManager fwAsyncTaskManager;
    public ArrayList<BaseAsyncTask> fwAsyncTasks = new ArrayList<BaseAsyncTask>();

    private BaseAsyncTaskManager() {
    }

    public static BaseAsyncTaskManager getInstance() {
        if (fwAsyncTaskManager == null) {
            fwAsyncTaskManager = new BaseAsyncTaskManager();
        }
        return fwAsyncTaskManager;
    }


    public ArrayList<BaseAsyncTask> getAllRunningAsyncTask() {
        return null;
    }
}
