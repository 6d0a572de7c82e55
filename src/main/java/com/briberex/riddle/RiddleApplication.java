/*
 * Application subclass that, once the multidex base setup finishes, prepares Branch's automatic
 * instance for the whole process.
 */
package com.briberex.riddle;

import androidx.multidex.MultiDexApplication;

import io.branch.referral.Branch;

public class RiddleApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();

        // Branch object initialization
        Branch.getAutoInstance(this);
    }
}
